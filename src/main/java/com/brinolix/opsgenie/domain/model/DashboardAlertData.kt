/*
 * Holds four alert figures as nullable strings rather than numbers.
 */
package com.brinolix.opsgenie.domain.model

data class DashboardAlertData(
    val unackedAlertsStr: String?,
    val openAlertsStr: String?,
    val criticalAlertsStr: String?,
    val unSeenAlertsStr: String?
)
