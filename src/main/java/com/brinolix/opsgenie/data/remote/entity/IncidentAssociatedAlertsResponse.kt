/*
 * Lists associated alert ids, empty by default, along with a nullable startKey.
 */
package com.brinolix.opsgenie.data.remote.entity

data class IncidentAssociatedAlertsResponse(
    val alertIds: List<String> = emptyList(),
    val startKey: Long?,
)
