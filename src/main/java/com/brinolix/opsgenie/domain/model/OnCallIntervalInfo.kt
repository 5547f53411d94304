/*
 * Wraps an optional list of OnCallIntervalSchedule entries, which may be null.
 */
package com.brinolix.opsgenie.domain.model

data class OnCallIntervalInfo(
    val schedules: List<OnCallIntervalSchedule>?,
)
