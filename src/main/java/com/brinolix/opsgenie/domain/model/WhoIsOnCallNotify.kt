/*
 * Pairs an entity with its notify type within a rule's notify list.
 */
package com.brinolix.opsgenie.domain.model

data class WhoIsOnCallNotify(
    val entity: WhoIsOnCallEntity,
    val notifyType: String
)
