/*
 * Groups a schedule's intervals under a required id; name and items default to null.
 */
package com.brinolix.opsgenie.domain.model

data class OnCallIntervalSchedule(
    val enabled: Boolean?,
    val scheduleId: String,
    val scheduleName: String? = null,
    val onCallIntervalItems: List<OnCallIntervalItem>? = null
)
