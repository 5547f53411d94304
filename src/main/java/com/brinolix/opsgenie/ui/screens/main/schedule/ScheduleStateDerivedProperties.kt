/*
 * Derives the selected day's periods from the cached month schedules by combining the periods of
 * every layer on that day.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import com.brinolix.opsgenie.domain.model.Period

val ScheduleState.periods: List<Period>
    get() {
        // Months match on year and month only, so the day in the map key is ignored.
        val schedule = monthlySchedule.entries.firstOrNull {
            it.key.year == selectedDate.year && it.key.month == selectedDate.month
        }?.value
        return schedule?.timeline?.firstOrNull {
            it.dayOfMonth == selectedDate.day
        }?.layers?.flatMap {
            it.periods ?: emptyList()
        } ?: emptyList()
    }
