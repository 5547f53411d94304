/*
 * Holds an optional schedule name, plus start and end times both as text and as numbers.
 */
package com.brinolix.opsgenie.domain.model

data class ScheduleWithTime(
    val scheduleName: String?,
    val startTimeFormatted: String?,
    val endTimeFormatted: String?,
    val startTime: Double?,
    val endTime: Double?
)
