/*
 * A schedule rule with notify targets, rotation settings and Double start and end dates.
 */
package com.brinolix.opsgenie.domain.model

data class WhoIsOnCallRule(
    val id: String,
    val notify: List<WhoIsOnCallNotify>,
    val rotationType: String,
    val rotationPeriod: Int,
    val startDate: Double,
    val endDate: Double,
    val name: String,
    val custom: Boolean
)
