/*
 * Splits responders into team and user id-name pairs.
 */
package com.brinolix.opsgenie.domain.model

data class ServiceAudienceResponders(
    val teams: List<IdNamePair>,
    val users: List<IdNamePair>
)
