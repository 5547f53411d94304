/*
 * Bundles year-to-second date-time fields together with a Calendar in one value type.
 */
package com.brinolix.opsgenie.util.extentions

import java.util.Calendar

data class DateComponents(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val hourOfDay: Int,
    val minute: Int,
    val second: Int,
    val calendar: Calendar
)
