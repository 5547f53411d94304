/*
 * Calendar decorator that sets bg_schedule_day as the selection background of the days. It
 * resolves the drawable from the supplied context each time a day is decorated.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import android.content.Context

import androidx.core.content.ContextCompat

import com.brinolix.opsgenie.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class SelectionDecorator(
    private val context: Context,
) : DayViewDecorator {

    override fun decorate(view: DayViewFacade?) {
        view?.setSelectionDrawable(ContextCompat.getDrawable(context, R.drawable.bg_schedule_day)!!)
    }

    /**
     * Every day qualifies, including a null one.
     */
    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return true
    }
}
