/*
 * Kinds of reference an AlertIdentifier qualifier can hold.
 */
package com.brinolix.opsgenie.domain.model

enum class AlertIdentifierType {
    Id, Alias, TinyId
}
