/*
 * Carries four incident counts, each held as a nullable string rather than a number.
 */
package com.brinolix.opsgenie.domain.model

data class DashboardIncidentData(
    val criticalIncidentCount: String?,
    val openIncidentCount: String?,
    val unreadIncidentCount: String?,
    val resolvedIncidentCount: String?
)
