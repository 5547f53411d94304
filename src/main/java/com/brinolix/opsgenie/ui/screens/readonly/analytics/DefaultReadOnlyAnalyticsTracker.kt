/*
 * Implements ReadOnlyAnalyticsTracker by turning each call into exactly one event on the anonymous
 * tracker, always tagged with the ReadOnly screen. Screen views, button clicks, mode execution and
 * mode failures go to four different tracker methods: trackScreen, trackUiEvent, trackEvent and
 * trackOperationalEvent. The class keeps no state of its own, so calls can come in any order.
 * Because it is contributed as the AppScope binding, injecting the interface yields this class.
 */
package com.brinolix.opsgenie.ui.screens.readonly.analytics

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.brinolix.opsgenie.domain.model.ReadOnlyModeState
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Anvil binds this class to ReadOnlyAnalyticsTracker in AppScope, which is what fills the
 * activity's injected field.
 */
@ContributesBinding(AppScope::class)
class DefaultReadOnlyAnalyticsTracker @Inject constructor(
    private val opsgenieAnonymousTracker: OpsgenieAnonymousTracker
) : ReadOnlyAnalyticsTracker {

    override fun trackReadOnlyScreenViewed() {
        opsgenieAnonymousTracker.trackScreen(
            screen = AnalyticScreenType.ReadOnly
        )
    }

    /**
     * The subjectId tells this link apart from the "openJiraMobile" button, and the install flag
     * lets the two cases be compared.
     */
    override fun trackLearnMoreClicked(isJiraAppInstalled: Boolean) {
        opsgenieAnonymousTracker.trackUiEvent(
            screen = AnalyticScreenType.ReadOnly,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "readOnlyLearnMore"
            ),
            attributes = mapOf(
                "isJiraAppInstalled" to isJiraAppInstalled
            )
        )
    }

    /**
     * Sent before the launch attempt, so a click is counted even if the launch does not happen.
     */
    override fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean) {
        opsgenieAnonymousTracker.trackUiEvent(
            screen = AnalyticScreenType.ReadOnly,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "openJiraMobile"
            ),
            attributes = mapOf(
                "isJiraAppInstalled" to isJiraAppInstalled
            )
        )
    }

    /**
     * Sends the state's value rather than the object itself, and sets no subjectId, unlike the
     * click events.
     */
    override fun trackReadOnlyMode(readOnlyModeState: ReadOnlyModeState) {
        opsgenieAnonymousTracker.trackEvent(
            screen = AnalyticScreenType.ReadOnly,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.ReadOnly
            ),
            attributes = mapOf(
                "readOnlyModeState" to readOnlyModeState.value
            )
        )
    }

    /**
     * Only the error type derived by analyticErrorType is sent, as an operational event; the
     * message and stack trace are not attached.
     */
    override fun trackReadOnlyModeFailed(throwable: Throwable) {
        opsgenieAnonymousTracker.trackOperationalEvent(
            screen = AnalyticScreenType.ReadOnly,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.ReadOnly,
                error = throwable.analyticErrorType()
            )
        )
    }
}
