package com.brinolix.opsgenie.data.remote.entity

/**
 * Response wrapper for incident responder alerts API.
 */
data class IncidentResponderAlertsResponse(
    val alerts: List<ResponderAlertsAlert> = emptyList()
) {
    /**
     * Each entry links one alert to a responder team; all four ids are non-null.
     */
    data class ResponderAlertsAlert(
        val incidentId: String,
        val teamId: String,
        val alertId: String,
        val customerId: String
    )
}
