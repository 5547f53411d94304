/*
 * Row data for one impacted service: its id, name and team name.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.relatedservices

data class IncidentStatusRelatedServiceItem(
    val serviceId: String,
    val serviceName: String,
    val teamName: String
)
