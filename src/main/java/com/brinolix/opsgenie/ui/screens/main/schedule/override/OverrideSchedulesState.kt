/*
 * State of the schedule step: request and load flags, the loaded schedules, and the selected
 * schedule, which is null until one is chosen or preset.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override

import com.brinolix.opsgenie.domain.model.WhoIsOnCall

data class OverrideSchedulesState(
    val ongoingRequest: Boolean = false,
    val loadedInitialData: Boolean = false,
    val schedules: List<WhoIsOnCall> = emptyList(),
    val selectedSchedule: ScheduleIdName? = null
)
