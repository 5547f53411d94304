/*
 * Tells which kind of key an IncidentIdentifier's qualifier holds.
 */
package com.brinolix.opsgenie.domain.model

enum class IncidentIdentifierType {
    Id, TinyId
}
