/*
 * Sends side-menu drawer analytics to OpsgenieUserTracker and is bound through Anvil as
 * SideMenuAnalyticsTracker within AuthScope. Every event is tagged with screen SideMenuDrawer. The
 * methods differ in which tracker call they use: trackScreen when the drawer is shown,
 * trackUiEvent for taps, trackEvent for an unmute that succeeded and trackOperationalEvent for one
 * that failed. Tap events carry a Click AnalyticAction with a subject kind and a fixed subjectId
 * string.
 */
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
 * Wherever SideMenuAnalyticsTracker is injected in AuthScope, this class is what gets supplied.
 */
@ContributesBinding(scope = AuthScope::class)
class DefaultSideMenuAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) : SideMenuAnalyticsTracker {

    /**
     * This is recorded as a screen view, so it carries no action.
     */
    override fun sideMenuDrawer() {
        opsgenieUserTracker.trackScreen(
            screen = AnalyticScreenType.SideMenuDrawer
        )
    }

    /**
     * userProfile and schedule are recorded as Card subjects, while the other taps are recorded as
     * Button subjects.
     */
    override fun clickedUserProfile() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Card,
                subjectId = "userProfile"
            )
        )
    }

    override fun clickedSchedule() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Card,
                subjectId = "schedule"
            )
        )
    }

    override fun clickedMoreAtlassianApps() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "moreAtlassianApps"
            )
        )
    }

    override fun clickedSwitchAccount() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "switchAccount"
            )
        )
    }

    /**
     * Mute and unmute taps share action type and subject, so subjectId is the only field that
     * tells them apart.
     */
    override fun clickedMute() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "mute"
            )
        )
    }

    /**
     * The id is written "unMute" here, while the mute tap uses "mute".
     */
    override fun clickedUnmute() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "unMute"
            )
        )
    }

    /**
     * Records an Execute action with no subjectId. failedUnmute uses the same type and subject but
     * adds an error.
     */
    override fun trackUnmute() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.UnMute
            )
        )
    }

    /**
     * Only the error type from analyticErrorType is recorded, not the throwable itself. It is sent
     * as an operational event instead of a user event.
     */
    override fun failedUnmute(throwable: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.SideMenuDrawer,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.UnMute,
                error = throwable.analyticErrorType()
            )
        )
    }
}
