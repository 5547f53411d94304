/*
 * Turns a notification-action broadcast into work. It reads the action type, payload and
 * notification id from the intent extras, picks a branch by action type, and then cancels the
 * notification. Alert acknowledge and close, mute and reminder dismiss are passed on as actions to
 * the action manager. Volume revert runs on the volume-control scheduler and reports back on the
 * main thread. Each branch also records an analytics event or logs an error.
 */
package com.brinolix.opsgenie.notification.router

import android.content.Intent
import android.os.Parcelable
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.di.qualifier.VolumeControl
import com.brinolix.opsgenie.domain.manager.NotificationActionManager
import com.brinolix.opsgenie.domain.manager.NotificationManager
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager
import com.brinolix.opsgenie.domain.manager.RevertBackSource
import com.brinolix.opsgenie.domain.model.AlertNotification
import com.brinolix.opsgenie.domain.model.CustomerIdentifier
import com.brinolix.opsgenie.notification.NotificationAction
import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.NotificationMetadata
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker
import com.brinolix.opsgenie.notification.payload.NotificationPayload
import com.brinolix.opsgenie.notification.payload.PushNotificationPayload
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Held as a single scoped instance, so every receiver that injects it shares the same managers and
 * scheduler.
 */
@Singleton
class NotificationActionRouter @Inject constructor(
    private val notificationActionManager: NotificationActionManager,
    private val notificationManager: NotificationManager,
    private val notificationSoundManager: NotificationSoundManager,
    private val notificationAnalyticsTracker: NotificationAnalyticsTracker,
    @VolumeControl private val volumeControlScheduler: Scheduler
) {

    fun processReceivedContent(intent: Intent?) {
        // A null intent, or one with no extras, does nothing at all, not even a cancel.
        intent?.extras?.let { bundle ->
            val notificationId = bundle.getInt("notificationId", 0)
            // A missing extra, or a value of another type, becomes Unknown, which leads to the
            // error-log branch.
            val incomingNotificationActionType = bundle.getParcelable<Parcelable>("notificationAction") as? NotificationActionType
                ?: NotificationActionType.Unknown
            // Stays null if absent or not a NotificationPayload; the branches below then skip
            // their manager calls but still track analytics.
            val notificationPayload = bundle.getParcelable<Parcelable>("payload") as? NotificationPayload
            val isSummaryNotification = bundle.getBoolean("summaryNotification", false)

            // Only the first three components are taken here; the summary flag goes into the
            // metadata but is not read back.
            val (id, notificationActionType, payload) = NotificationMetadata(
                notificationId,
                incomingNotificationActionType,
                notificationPayload,
                isSummaryNotification
            )
            when {
                // Navigation actions and Unknown are only logged as errors, but the notification
                // is still cancelled below.
                notificationActionType is NotificationActionType.Navigation || notificationActionType == NotificationActionType.Unknown -> {
                    ErrorEventLogger.logError("NotificationActionRouter has received action: $notificationActionType but it's not supported.")
                }
                notificationActionType == NotificationActionType.Background.AckAlert -> {
                    notificationAnalyticsTracker.clickedAckButton()
                    // Only an alert payload carries the alert needed to act on; any other payload
                    // leaves the click tracked but sends no action.
                    val alertPayload = payload as? PushNotificationPayload.AlertPayload
                    alertPayload?.let {
                        onAckAlert(it.customerIdentifier, it.alertNotification)
                    }
                }
                notificationActionType == NotificationActionType.Background.CloseAlert -> {
                    notificationAnalyticsTracker.clickedCloseButton()
                    // Same rule as acknowledge: without an alert payload, only the analytics click
                    // is recorded.
                    val alertPayload = payload as? PushNotificationPayload.AlertPayload
                    alertPayload?.let {
                        onCloseAlert(it.customerIdentifier, it.alertNotification)
                    }
                }
                notificationActionType == NotificationActionType.Background.Mute -> {
                    notificationAnalyticsTracker.clickedMuteButton()
                    // Mute accepts any payload type, since only the customer identifier is needed.
                    payload?.customerIdentifier?.let {
                        onMute(it)
                    }
                }
                notificationActionType == NotificationActionType.Background.Dismiss -> {
                    // Records the same dismissal event that NotificationDismissReceiver records.
                    notificationAnalyticsTracker.dismissedNotification()
                    payload?.customerIdentifier?.let {
                        onDismiss(it)
                    }
                }
                notificationActionType == NotificationActionType.Background.RevertVolume -> {
                    // Revert runs asynchronously on the volume-control scheduler, so its success
                    // callback, which cancels the revert notification, normally arrives after the
                    // cancel(id) below has already run.
                    notificationSoundManager.revertBack(RevertBackSource.USER)
                        .subscribeOn(volumeControlScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .safeSubscribe(
                            {
                                // id of the revert volume notification
                                notificationManager.cancel(629)
                                ErrorEventLogger.recordBreadcrumb("Revert back finished successfully")
                            },
                            { throwable -> ErrorEventLogger.logError(throwable, "Revert back failed") })
                }

            }
            // Runs after every branch, including unsupported ones, so the tapped notification is
            // removed whatever the action did.
            notificationManager.cancel(id)
        }
    }

    private fun onAckAlert(customerIdentifier: CustomerIdentifier, alertNotification: AlertNotification) {
        // The breadcrumb names the alert by its qualifier before the action is queued on the
        // manager.
        ErrorEventLogger.recordBreadcrumb("ack action executed on alert ${alertNotification.alertIdentifier.qualifier} from notification.")
        notificationActionManager.offer(NotificationAction.NotificationBackgroundAction.AckAlertAction(customerIdentifier, alertNotification))
    }

    private fun onCloseAlert(customerIdentifier: CustomerIdentifier, alertNotification: AlertNotification) {
        ErrorEventLogger.recordBreadcrumb("close action executed on alert ${alertNotification.alertIdentifier.qualifier} from notification.")
        notificationActionManager.offer(NotificationAction.NotificationBackgroundAction.CloseAlertAction(customerIdentifier, alertNotification))
    }

    private fun onMute(customerIdentifier: CustomerIdentifier) {
        // Mute carries no alert, so the breadcrumb cannot name one.
        ErrorEventLogger.recordBreadcrumb("mute action executed from notification.")
        notificationActionManager.offer(NotificationAction.NotificationBackgroundAction.MuteAlertAction(customerIdentifier))
    }

    private fun onDismiss(customerIdentifier: CustomerIdentifier) {
        ErrorEventLogger.recordBreadcrumb("executed dismiss on reminder from notification.")
        // Dismiss is sent as a reminder action, while the other three are background actions.
        notificationActionManager.offer(NotificationAction.NotificationReminderAction.DismissAction(customerIdentifier))
    }

    companion object {
        private const val TAG = "NotificationReceiver"
    }
}
