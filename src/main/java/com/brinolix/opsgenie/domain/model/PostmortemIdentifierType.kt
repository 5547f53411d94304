/*
 * Marks which of two identifier kinds a PostmortemIdentifier's qualifier holds.
 */
package com.brinolix.opsgenie.domain.model

enum class PostmortemIdentifierType {
    IncidentId,
    PostmortemId,
}
