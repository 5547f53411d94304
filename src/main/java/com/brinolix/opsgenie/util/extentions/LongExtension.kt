/*
 * Turns an epoch-millisecond Long into a Date, treating non-positive values as absent.
 */
package com.brinolix.opsgenie.util.extentions

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun Long.toDateInUTC(): Date? {
    // Zero and negative values, such as an unset timestamp of 0, give null.
    return if (this > 0) {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.timeInMillis = this
        calendar.time
    } else {
        null
    }
}
