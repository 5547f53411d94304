/*
 * Tells whether a possibly null CalendarDay falls on today, and null gives false.
 */
package com.brinolix.opsgenie.util.extentions

import android.text.format.DateUtils
import com.prolificinteractive.materialcalendarview.CalendarDay

fun CalendarDay?.isToday(): Boolean = this?.let {
    DateUtils.isToday(it.date.time)
} ?: false
