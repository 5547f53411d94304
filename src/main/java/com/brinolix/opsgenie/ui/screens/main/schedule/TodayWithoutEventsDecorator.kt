/*
 * Colors today's date on a calendar view with the accent color when today is not among the event
 * dates, without adding a dot.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import android.content.Context

import androidx.core.content.ContextCompat

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.util.extentions.isToday
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class TodayWithoutEventsDecorator(
    private val context: Context,
    private val eventDates: Set<CalendarDay>,
) :
    DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        // The negated lookup means that, with the same set, this decorator and
        // TodayWithEventsDecorator never both match today.
        return !eventDates.contains(day) && day.isToday()
    }

    override fun decorate(view: DayViewFacade?) {
        view?.setTextColor(ContextCompat.getColor(context, R.color.Y500))
    }

}
