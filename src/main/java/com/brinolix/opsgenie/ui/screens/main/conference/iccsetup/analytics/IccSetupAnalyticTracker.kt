/*
 * Declares the analytics calls of the ICC setup flow, one per screen view or user action, so the
 * setup fragments depend on this contract while DefaultIccSetupAnalyticTracker decides how each
 * one reaches the user tracker.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics

interface IccSetupAnalyticTracker {

    fun trackIccSetupScreen(sessionId: String?, entityId: String?)

    fun trackStartTwilioEvent(entityId: String?)

    fun trackConferenceCallSetupListScreen()

    fun trackIccSetupLoadingScreen()

    fun trackIccSelectRoomScreen()

    fun trackCreateNewRoomClickUIEvent()

    fun trackRoomSelectorClickUIEvent()

    fun trackSelectRoomClickUIEvent()

    fun trackCreateIccRoomScreen()

    fun trackCreateIccRoomSuccessEvent()

    fun trackCreateIccRoomFailureEvent(error: Throwable)

    fun trackZoomRedirectionScreen()

    fun trackJoinZoomClickUIEvent()

}
