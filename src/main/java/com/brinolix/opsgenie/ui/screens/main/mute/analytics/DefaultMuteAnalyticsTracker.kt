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

@ContributesBinding(scope = AuthScope::class)
class DefaultMuteAnalyticsTracker
@Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker,
) : MuteAnalyticsTracker {

    override fun muteModal() {
        opsgenieUserTracker.trackScreen(
            screenType = AnalyticScreenType.Mute,
        )
    }

    // Records the tap only. trackMute records the mute that actually runs.
    override fun clickedMuteButton() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.Mute,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectDetail = "mute",
            ),
        )
    }

    // The minutes go out unchanged under "muteDuration", so muting for one hour records 60.
    override fun trackMute(muteDurationInMinutes: Int) {
        opsgenieUserTracker.trackEvent(
            screenType = AnalyticScreenType.Mute,
            action = AnalyticAction(
                actionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.Mute,
            ),
            eventProperties = mapOf(
                "muteDuration" to muteDurationInMinutes,
            ),
        )
    }

    // Sent as an operational event rather than a user event. Only the category from
    // analyticErrorType(throwable) is recorded; the throwable itself is not passed on.
    override fun muteFailed(throwable: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screenType = AnalyticScreenType.Mute,
            action = AnalyticAction(
                actionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.Mute,
                subjectError = analyticErrorType(throwable),
            ),
        )
    }
}
