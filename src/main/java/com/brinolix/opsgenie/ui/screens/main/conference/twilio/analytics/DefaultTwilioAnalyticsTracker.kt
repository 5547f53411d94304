/*
 * Records analytics for the video conference screen by passing each call to the injected user
 * tracker, which every method casts to OpsgenieGasV3EventTracker. The binding annotation supplies
 * this class wherever TwilioAnalyticsTracker is requested in AuthScope. One method logs the screen
 * view. The other three log button clicks that share the VideoConference screen, the Click action
 * and the Button subject, and differ only by subjectId and, for picture-in-picture, an extra
 * attribute.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieGasV3EventTracker
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@ContributesBinding(AuthScope::class)
class DefaultTwilioAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) : TwilioAnalyticsTracker {
    /**
     * Precondition: the injected tracker must also be an OpsgenieGasV3EventTracker, or the cast
     * throws ClassCastException when this method is called rather than at injection.
     */
    override fun trackVideoConferenceScreen() {
        (opsgenieUserTracker as OpsgenieGasV3EventTracker).trackScreen(
            AnalyticScreenType.VideoConference
        )
    }

    override fun trackJoinSessionClickUIEvent() {
        (opsgenieUserTracker as OpsgenieGasV3EventTracker).trackUiEvent(
            screen = AnalyticScreenType.VideoConference,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "joinSession"
            )
        )
    }

    override fun trackEndSessionClickUIEvent() {
        (opsgenieUserTracker as OpsgenieGasV3EventTracker).trackUiEvent(
            screen = AnalyticScreenType.VideoConference,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "endSession"
            )
        )
    }

    /**
     * This is logged as a click like the session buttons, and the new state goes in the attributes
     * map under "value", so entering and leaving picture-in-picture share one subjectId.
     */
    override fun trackPiPMode(isInPiPMode: Boolean) {
        (opsgenieUserTracker as OpsgenieGasV3EventTracker).trackUiEvent(
            screen = AnalyticScreenType.VideoConference,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "pipMode"
            ),
            attributes = mapOf("value" to isInPiPMode)
        )
    }
}
