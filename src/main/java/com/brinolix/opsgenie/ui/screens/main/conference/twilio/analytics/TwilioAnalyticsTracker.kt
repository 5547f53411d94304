/*
 * Declares the contract for the conference screen's analytics, one method per tracked event.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics

interface TwilioAnalyticsTracker {
    fun trackVideoConferenceScreen()
    fun trackJoinSessionClickUIEvent()
    fun trackEndSessionClickUIEvent()
    fun trackPiPMode(isInPiPMode: Boolean)
}
