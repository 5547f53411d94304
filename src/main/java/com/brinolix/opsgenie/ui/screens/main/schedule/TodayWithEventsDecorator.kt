/*
 * Highlights today's date on a calendar view with an accent text color and a dot, but only when
 * today is in the set of event dates given to it.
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

class TodayWithEventsDecorator(
    private val context: Context,
    private val eventDates: Set<CalendarDay>,
) :
    DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        // Both checks must pass, so event days other than today are not decorated here.
        return eventDates.contains(day) && day.isToday()
    }

    override fun decorate(view: DayViewFacade?) {
        view?.setTextColor(ContextCompat.getColor(context, R.color.Y500))
        // The dot uses the same color as the text, and 8f is the dot radius passed to DotSpan.
        view?.addSpan(
            DotSpan(
                8f,
                ContextCompat.getColor(context, R.color.Y500)
            )
        )
    }

}
