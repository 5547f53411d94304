package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

/**
 * Lists the Edit and Delete actions for a time range, each with a title string.
 */
enum class TimeRangeActions(val title: String) {
    Edit("Edit"),
    Delete("Delete")
}
