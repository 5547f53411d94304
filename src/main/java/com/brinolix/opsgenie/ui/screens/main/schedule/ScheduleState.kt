/*
 * Immutable schedule screen state: timezone, request flag, event days, selected and reference
 * days, and a per-day Schedule map. Both dates default to today, evaluated each time a state is
 * built with them omitted.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import com.brinolix.opsgenie.domain.model.Schedule
import com.brinolix.stategenie.State
import com.prolificinteractive.materialcalendarview.CalendarDay

data class ScheduleState(
    val timezone: String = "",
    val ongoingRequest: Boolean = false,
    val eventDates: Set<CalendarDay> = emptySet(),
    val selectedDate: CalendarDay = CalendarDay.today(),
    val referenceDate: CalendarDay = CalendarDay.today(),
    val monthlySchedule: Map<CalendarDay, Schedule> = emptyMap()
) : State
