package com.brinolix.opsgenie.util

import java.util.Calendar

/**
 * Days of the week as offered in day pickers; value is the Calendar.DAY_OF_WEEK constant.
 */
enum class Days(val value: Int) {
    Monday(Calendar.MONDAY),
    Tuesday(Calendar.TUESDAY),
    Wednesday(Calendar.WEDNESDAY),
    Thursday(Calendar.THURSDAY),
    Friday(Calendar.FRIDAY),
    Saturday(Calendar.SATURDAY),
    Sunday(Calendar.SUNDAY)
}
