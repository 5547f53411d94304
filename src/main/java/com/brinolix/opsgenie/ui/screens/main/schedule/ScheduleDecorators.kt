/*
 * Calendar decorators that put a dot on event days other than today. Unselected event days get a
 * white dot, and the selected event day gets a dot in the schedule colour. Each decorator keeps
 * the selected date and the event set it was built with, so new instances are needed whenever
 * either one changes.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import android.content.Context
import androidx.core.content.ContextCompat
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.util.extentions.isToday
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

private const val DOT_RADIUS = 8.0f

internal class OtherDayNotSelectedWithEventsDecorator(
    private val context: Context,
    private val selectedDate: CalendarDay,
    private val eventDates: Set<CalendarDay>
) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        // Example: events fall on the 3rd and 9th, the 9th is selected, and today is the 12th.
        // This decorator dots the 3rd, and the selected-day decorator dots the 9th.
        return eventDates.contains(day) && selectedDate != day && !day.isToday()
    }

    override fun decorate(view: DayViewFacade?) {
        view?.addSpan(DotSpan(DOT_RADIUS, ContextCompat.getColor(context, android.R.color.white)))
    }
}

internal class OtherDaySelectedWithEventsDecorator(
    private val context: Context,
    private val selectedDate: CalendarDay,
    private val eventDates: Set<CalendarDay>
) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        // Matches at most one day, the selected one, and only when it has events and is not today.
        return eventDates.contains(day) && selectedDate == day && !day.isToday()
    }

    override fun decorate(view: DayViewFacade?) {
        view?.addSpan(DotSpan(DOT_RADIUS, ContextCompat.getColor(context, R.color.schedule)))
    }
}
