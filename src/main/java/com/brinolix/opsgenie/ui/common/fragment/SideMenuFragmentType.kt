/*
 * Maps each side-menu entry to a tag string, a newly built Fragment, and the StartScreenOption and
 * MobileMenuListItemType values. Callers usually get an entry from one of the from overloads, then
 * read sideMenuFragment to get a new screen instance. The to function converts an entry back to a
 * MobileMenuListItemType. Every mapping is a when expression with no else branch. Adding a
 * constant to this enum or to either mapped enum therefore stops compilation until every table
 * that switches on it covers the new value.
 */
package com.brinolix.opsgenie.ui.common.fragment

import androidx.fragment.app.Fragment
import com.brinolix.opsgenie.domain.model.MobileMenuListItemType
import com.brinolix.opsgenie.domain.model.StartScreenOption
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsFragment
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardFragment
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileFragment
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleFragment
import com.brinolix.opsgenie.ui.screens.main.services.ServicesFragment
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsFragment
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallFragment

/**
 * Each entry carries its own lowercase tag; no two entries share a tag.
 */
enum class SideMenuFragmentType(val tag: String) {
    Schedules("schedules"),
    Dashboard("dashboard"),
    Alerts("alerts"),
    Incidents("incidents"),
    WhoIsOnCall("whoisoncall"),
    Directory("directory"),
    MyProfile("myprofile"),
    Services("services"),
    Announcements("announcements"),
    Settings("settings");

    /**
     * A getter with no backing field, so each read builds a new Fragment through that screen's
     * newInstance. Keep the result if the same instance is needed later.
     */
    val sideMenuFragment: Fragment
        get() {
            val fragment = when (this) {
                Schedules -> ScheduleFragment.newInstance()
                Dashboard -> DashboardFragment.newInstance()
                Alerts -> AlertsFragment.newInstance()
                Incidents -> IncidentsFragment.newInstance()
                WhoIsOnCall -> WhoIsOnCallFragment.newInstance()
                Directory -> DirectoryFragment.newInstance()
                MyProfile -> MyProfileFragment.newInstance()
                Services -> ServicesFragment.newInstance()
                Announcements -> AnnouncementsFragment.newInstance()
                Settings -> SettingsFragment.newInstance()
            }

            // This is checked at run time because the when yields a plain Fragment. If a screen
            // class stops implementing SideMenuFragment, every read for that entry throws
            // IllegalArgumentException.
            if (fragment !is SideMenuFragment) throw IllegalArgumentException("You have to return a fragment implements `SideMenuFragment` interface")

            return fragment
        }

    companion object {
        /**
         * Covers only the three start-screen choices; for example, StartScreenOption.Incidents
         * gives Incidents. The other seven entries cannot come from this overload.
         */
        fun from(item: StartScreenOption): SideMenuFragmentType =
            when (item) {
                StartScreenOption.Alerts -> Alerts
                StartScreenOption.Incidents -> Incidents
                StartScreenOption.Dashboard -> Dashboard
            }

        /**
         * Maps one-to-one: each of the ten MobileMenuListItemType values goes to a distinct entry.
         * Because to reverses this table, to(from(x)) returns x for every value.
         */
        fun from(type: MobileMenuListItemType): SideMenuFragmentType =
            when (type) {
                MobileMenuListItemType.DASHBOARD -> Dashboard
                MobileMenuListItemType.ALERTS -> Alerts
                MobileMenuListItemType.INCIDENTS -> Incidents
                MobileMenuListItemType.WHO_IS_ON_CALL -> WhoIsOnCall
                MobileMenuListItemType.DIRECTORY -> Directory
                MobileMenuListItemType.MY_PROFILE -> MyProfile
                MobileMenuListItemType.SERVICES -> Services
                MobileMenuListItemType.ANNOUNCEMENTS -> Announcements
                MobileMenuListItemType.SCHEDULES -> Schedules
                MobileMenuListItemType.SETTINGS -> Settings
            }

        /**
         * Inverse of from(MobileMenuListItemType); for example, WhoIsOnCall gives WHO_IS_ON_CALL,
         * which from maps back to WhoIsOnCall. Both tables must change together when an entry is
         * added.
         */
        @Suppress("ComplexMethod")
        fun to(type: SideMenuFragmentType): MobileMenuListItemType =
            when (type) {
                Schedules -> MobileMenuListItemType.SCHEDULES
                Dashboard -> MobileMenuListItemType.DASHBOARD
                Alerts -> MobileMenuListItemType.ALERTS
                Incidents -> MobileMenuListItemType.INCIDENTS
                WhoIsOnCall -> MobileMenuListItemType.WHO_IS_ON_CALL
                Directory -> MobileMenuListItemType.DIRECTORY
                MyProfile -> MobileMenuListItemType.MY_PROFILE
                Services -> MobileMenuListItemType.SERVICES
                Announcements -> MobileMenuListItemType.ANNOUNCEMENTS
                Settings -> MobileMenuListItemType.SETTINGS
            }
    }
}
