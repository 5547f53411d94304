/*
 * Contract for profile analytics: one screen-view event and three button-click events.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics

interface ProfileAnalyticsTracker {
    fun profileScreen(userId: String)
    fun clickProfileCallButton()
    fun clickProfileEmailButton()
    fun clickProfileSkypeButton()
}
