package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

/**
 * Lists the two quiet-hours range kinds, each with a title string.
 */
enum class QuietHoursType(val title: String) {
    TimeOfDay("Time of day"),
    WeekDay("Week day")
}
