/*
 * Lists the side-menu drawer analytics events: a screen view, six taps, and unmute success and
 * failure.
 */
package com.brinolix.opsgenie.ui.screens.sidemenu.analytics

interface SideMenuAnalyticsTracker {

    fun sideMenuDrawer()

    fun clickedUserProfile()

    fun clickedSchedule()

    fun clickedMoreAtlassianApps()

    fun clickedSwitchAccount()

    fun clickedMute()

    fun clickedUnmute()

    fun trackUnmute()

    fun failedUnmute(throwable: Throwable)
}
