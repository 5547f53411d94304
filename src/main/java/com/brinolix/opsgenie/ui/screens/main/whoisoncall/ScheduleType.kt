/*
 * Lists the two schedule filters, each carrying its display title.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall

enum class ScheduleType(
    val title: String
) {
    MySchedules("My schedules"),
    AllSchedules("All schedules")
}
