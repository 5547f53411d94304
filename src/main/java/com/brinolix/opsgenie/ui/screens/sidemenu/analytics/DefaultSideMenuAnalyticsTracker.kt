package com.brinolix.opsgenie.ui.screens.sidemenu.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Bound within AuthScope, so it can be injected only while that scope exists.
 */
@ContributesBinding(scope = AuthScope::class)
class DefaultSideMenuAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) : SideMenuAnalyticsTracker {

    /**
     * Screen view for the drawer itself; the click methods below log UI events against the same
     * screen.
     */
    override fun sideMenuDrawer() {
        opsgenieUserTracker.trackScreen(
            screenType = AnalyticScreenType.SideMenuDrawer
        )
    }

    /**
     * The profile and schedule entries are logged as cards; the remaining clicks are logged as
     * buttons.
     */
    override fun clickedUserProfile() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Card,
                identifier = "userProfile"
            )
        )
    }

    override fun clickedSchedule() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Card,
                identifier = "schedule"
            )
        )
    }

    override fun clickedMoreAtlassianApps() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                identifier = "moreAtlassianApps"
            )
        )
    }

    override fun clickedSwitchAccount() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                identifier = "switchAccount"
            )
        )
    }

    override fun clickedMute() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                identifier = "mute"
            )
        )
    }

    /**
     * The identifier is written "unMute", unlike "mute"; changing either string changes what
     * analytics records.
     */
    override fun clickedUnmute() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                identifier = "unMute"
            )
        )
    }

    /**
     * Logs the unmute being executed, separate from the button click; it has no identifier, only
     * the UnMute subject.
     */
    override fun trackUnmute() {
        opsgenieUserTracker.trackEvent(
            screenType = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                actionType = AnalyticActionType.Execute,
                subjectType = AnalyticSubjectType.UnMute
            )
        )
    }

    /**
     * Logged as an operational event rather than a UI event, with the error type taken from the
     * throwable so failures can be grouped by cause.
     */
    override fun failedUnmute(throwable: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screenType = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                actionType = AnalyticActionType.Execute,
                subjectType = AnalyticSubjectType.UnMute,
                errorType = throwable.analyticErrorType()
            )
        )
    }
}
