/*
 * Pairs current and next on-call schedule lists with a flag each; every field defaults to false or
 * an empty list.
 */
package com.brinolix.opsgenie.domain.model

data class DashboardOnCallData(
    val hasOnCallSchedule: Boolean = false,
    val hasNextOnCallSchedule: Boolean = false,
    val onCallSchedules: List<ScheduleWithTime> = emptyList(),
    val nextOnCallSchedules: List<ScheduleWithTime> = emptyList()
)
