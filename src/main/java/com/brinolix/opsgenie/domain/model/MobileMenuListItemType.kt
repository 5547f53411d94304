/*
 * Fixed set of menu entry kinds, each pairing a string id with a drawable icon and a default
 * label; getType maps an id string back to its entry.
 */
package com.brinolix.opsgenie.domain.model

import com.brinolix.opsgenie.R

enum class MobileMenuListItemType(val id: String, val icon: Int, val displayName: String) {
    DASHBOARD("DASHBOARD", R.drawable.ak_dashboard, "Dashboard"),
    ALERTS("ALERTS", R.drawable.ic_alert, "Alerts"),
    INCIDENTS("INCIDENTS", R.drawable.ic_incident, "Incidents"),
    WHO_IS_ON_CALL("WHO_IS_ON_CALL", R.drawable.ic_who_is_on_call, "Who is on-call"),
    DIRECTORY("DIRECTORY", R.drawable.ic_directory, "Directory"),
    MY_PROFILE("MY_PROFILE", R.drawable.ak_person_circle, "My profile"),
    SERVICES("SERVICES", R.drawable.ic_service, "Services"),
    ANNOUNCEMENTS("ANNOUNCEMENTS", R.drawable.ic_announcement, "Announcements"),
    SCHEDULES("SCHEDULES", R.drawable.ak_calendar, "Schedule"),
    SETTINGS("SETTINGS", R.drawable.ak_ic_settings, "Settings");

    companion object {
        fun getType(id: String): MobileMenuListItemType? {
            // Scans every entry comparing ids exactly and case-sensitively, so an unknown id such
            // as "alerts" returns null rather than ALERTS.
            return values().find { it.id == id }
        }
    }
}
