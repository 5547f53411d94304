/*
 * Reports mute-flow analytics by forwarding each MuteAnalyticsTracker call to OpsgenieUserTracker,
 * with every event tagged with the Mute screen. Each kind of event goes to a different tracker
 * method: screen view to trackScreen, button click to trackUiEvent, executed mute to trackEvent
 * and failure to trackOperationalEvent. No state is kept, so calls may arrive in any order.
 */
package com.brinolix.opsgenie.ui.screens.main.mute.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Anvil binds this class as the MuteAnalyticsTracker implementation in the AuthScope graph, so
 * callers inject the interface rather than this type.
 */
@ContributesBinding(scope = AuthScope::class)
class DefaultMuteAnalyticsTracker
@Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker,
) : MuteAnalyticsTracker {

    override fun muteModal() {
        opsgenieUserTracker.trackScreen(
            screen = AnalyticScreenType.Mute,
        )
    }

    override fun clickedMuteButton() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.Mute,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "mute",
            ),
        )
    }

    // The duration is passed through unchanged as the muteDuration attribute, for example 60 for a
    // one-hour mute; no range or sign check is made here.
    override fun trackMute(muteDurationInMinutes: Int) {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.Mute,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.Mute,
            ),
            attributes = mapOf(
                "muteDuration" to muteDurationInMinutes,
            ),
        )
    }

    // Uses the same Execute/Mute action as trackMute, but sets its error field from
    // throwable.analyticErrorType() and sends it through trackOperationalEvent; the throwable
    // itself is not passed on.
    override fun muteFailed(throwable: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.Mute,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.Mute,
                error = throwable.analyticErrorType(),
            ),
        )
    }
}
