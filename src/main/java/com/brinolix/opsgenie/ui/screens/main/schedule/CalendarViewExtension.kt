package com.brinolix.opsgenie.ui.screens.main.schedule

import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

/**
 * Month mode lays out 6 week rows and the day-names row, plus the top bar when it is shown, all
 * of one tile height.
 */
val MaterialCalendarView.measuredTileHeight: Int
    get() = (measuredHeight - paddingTop - paddingBottom) / (if (topbarVisible) 8 else 7)

fun MaterialCalendarView.replaceDecorators(decorators: List<DayViewDecorator>) {
    removeDecorators()
    addDecorators(decorators)
}

fun DayViewFacade.setTextColor(color: Int) = addSpan(ForegroundColorSpan(color))
