/*
 * Reports notification analytics by turning each callback into an AnalyticAction and sending it
 * through the injected tracker, which every method casts to OpsgenieGasV3EventTracker, so the
 * bound instance must be of that type or the cast throws. Button and notification clicks and
 * dismissals go through trackUiEvent on the NotificationModal screen, receipts and successful
 * executions through trackEvent, and failures through trackOperationalEvent with the Throwable
 * mapped by analyticErrorType. The ack, close and mute actions share one private helper for
 * success and one for failure, which differ only in the actionName attribute. The class is bound
 * as the NotificationAnalyticsTracker for AppScope.
 */
package com.brinolix.opsgenie.notification.analytics

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieGasV3EventTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.brinolix.opsgenie.notification.NotificationReason
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Track _when_ users clicks a notification, how often a notification is received etc.
 */
@ContributesBinding(AppScope::class)
class DefaultNotificationAnalyticsTracker @Inject constructor(
    private val opsgenieAnonymousTracker: OpsgenieAnonymousTracker
) : NotificationAnalyticsTracker {
    /**
     * These strings are the actionName attribute values, shared by the executed and failed
     * variants so success and failure events for one action carry the same name.
     */
    companion object {
        private const val Acknowledge = "Acknowledge"
        private const val Close = "Close"
        private const val Mute = "Mute"
    }

    /**
     * Receipt is reported on the Unknown screen with the reason title's first letter lowercased,
     * e.g. a title "Alert" is sent as "alert".
     */
    override fun notificationReceived(reason: NotificationReason) {
        (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackEvent(
            screen = AnalyticScreenType.Unknown,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Receive,
                subject = AnalyticSubjectType.Notification,
            ),
            attributes = mapOf("reason" to reason.title.replaceFirstChar { it.lowercase() }),
        )
    }

    /**
     * Button clicks use lowercase subjectIds "ack", "close" and "mute", which differ from the
     * capitalised actionName values used for executed actions.
     */
    override fun clickedAckButton() {
        (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackUiEvent(
            screen = AnalyticScreenType.NotificationModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "ack",
            ),
        )
    }

    override fun clickedCloseButton() {
        (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackUiEvent(
            screen = AnalyticScreenType.NotificationModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "close",
            ),
        )
    }

    override fun clickedMuteButton() {
        (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackUiEvent(
            screen = AnalyticScreenType.NotificationModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "mute",
            ),
        )
    }

    /**
     * A tap on the notification itself has subject Notification and no subjectId, which separates
     * it from the button clicks.
     */
    override fun clickedNotification() {
        (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackUiEvent(
            screen = AnalyticScreenType.NotificationModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Notification,
            ),
        )
    }

    /**
     * Dismissal differs from a notification click only in its Dismiss action type.
     */
    override fun dismissedNotification() {
        (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackUiEvent(
            screen = AnalyticScreenType.NotificationModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Dismiss,
                subject = AnalyticSubjectType.Notification,
            ),
        )
    }

    /**
     * Only the actionName differs between the three executed variants; the event itself is built
     * in executedNotificationAction.
     */
    override fun executedNotificationActionAck() {
        executedNotificationAction(Acknowledge)
    }

    override fun executedNotificationActionClose() {
        executedNotificationAction(Close)
    }

    override fun executedNotificationActionMute() {
        executedNotificationAction(Mute)
    }

    /**
     * Both registration successes are Execute events on the Unknown screen, with no attributes.
     */
    override fun executedAddMobileDestination() {
        (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackEvent(
            screen = AnalyticScreenType.Unknown,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.AddMobileDestination,
            ),
        )
    }

    override fun executedReceivingFirebaseInstanceToken() {
        (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackEvent(
            screen = AnalyticScreenType.Unknown,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.RegisterForRemoteNotifications,
            ),
        )
    }

    /**
     * Shared success path: Execute on subject NotificationAction, with actionName telling which
     * action ran, e.g. Acknowledge for an ack.
     */
    private fun executedNotificationAction(actionName: String) {
        (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackEvent(
            screen = AnalyticScreenType.NotificationModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.NotificationAction,
            ),
            attributes = mapOf("actionName" to actionName),
        )
    }

    override fun failedNotificationActionAck(error: Throwable) {
        failedNotificationAction(Acknowledge, error)
    }

    override fun failedNotificationActionClose(error: Throwable) {
        failedNotificationAction(Close, error)
    }

    override fun failedNotificationActionMute(error: Throwable) {
        failedNotificationAction(Mute, error)
    }

    /**
     * Failed actions keep the Execute action type and are told apart from successes by the
     * attached error and by going through trackOperationalEvent.
     */
    private fun failedNotificationAction(actionName: String, error: Throwable) {
        (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackOperationalEvent(
            screen = AnalyticScreenType.NotificationModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.NotificationAction,
                error = error.analyticErrorType(),
            ),
            attributes = mapOf("actionName" to actionName),
        )
    }

    /**
     * Unlike the action failures, this one uses the Fail action type and sends no attributes.
     */
    override fun failedAddMobileDestination(error: Throwable) {
        (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackOperationalEvent(
            screen = AnalyticScreenType.Unknown,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.AddMobileDestination,
                error = error.analyticErrorType(),
            ),
        )
    }

    override fun failedReceivingFirebaseInstanceToken(error: Throwable?) {
        // A null error sends no event at all, so a token failure without a Throwable is not
        // reported by this method.
        error?.let {
            (opsgenieAnonymousTracker as OpsgenieGasV3EventTracker).trackOperationalEvent(
                screen = AnalyticScreenType.Unknown,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Fail,
                    subject = AnalyticSubjectType.RegisterForRemoteNotifications,
                    error = it.analyticErrorType(),
                ),
            )
        }
    }
}
