/*
 * Handles a tap on a push notification by turning its intent extras into one NotificationAction
 * and then closing at once. onCreate injects dependencies and calls handleNavigation. A
 * session-timeout auth notification goes to SessionTimeoutNotificationHandler. Any other
 * notification has its metadata rebuilt from the extras, and only Navigation action types
 * continue. Each Navigation case either offers an action directly or goes through a private on*
 * helper that records a breadcrumb and offers a typed action to NotificationActionManager. After
 * that, a non-summary notification is cancelled by its id.
 */
package com.brinolix.opsgenie.ui.screens.pushnavigation

import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity

import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationResolver
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutNotificationHandler
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.domain.manager.NotificationActionManager
import com.brinolix.opsgenie.domain.manager.NotificationManager
import com.brinolix.opsgenie.domain.model.AlertNotification
import com.brinolix.opsgenie.domain.model.CustomerIdentifier
import com.brinolix.opsgenie.domain.model.MassNotification
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.notification.NotificationAction
import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.NotificationMetadata
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker
import com.brinolix.opsgenie.notification.payload.NotificationPayload
import com.brinolix.opsgenie.notification.payload.PushNotificationPayload
import com.brinolix.opsgenie.util.extentions.injectUnauthenticated

import javax.inject.Inject

class PushNavigationHandlerActivity : AppCompatActivity() {

    /**
     * These lateinit fields are set by injectUnauthenticated in onCreate, so reading them before
     * that call throws.
     */
    @Inject
    lateinit var notificationActionManager: NotificationActionManager

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var notificationAnalyticsTracker: NotificationAnalyticsTracker

    /**
     * The handler is built when the activity is constructed, but its lambda reads
     * notificationActionManager only when it runs. It relies on onCreate having injected the field
     * before the handler reports a result.
     */
    private val sessionTimeoutNotificationHandler =
        SessionTimeoutNotificationHandler(this) {
            notificationActionManager.onSessionTimeoutNotificationHandlerResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any field is used, so the injected
        // fields are set when handleNavigation reads them.
        injectUnauthenticated()
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras != null) {
            handleNavigation(extras)
        }

        // finish() runs whether or not extras were present, so an intent with no extras just
        // closes the activity.
        finish()
    }

    private fun handleNavigation(extras: Bundle) {
        // The session-timeout check reads the intent itself, not the bundle fields. It returns
        // early, so such notifications skip analytics, dispatch and cancellation.
        if (AuthNotificationResolver.resolveType(intent) ==
            AuthNotificationType.SessionTimeoutNotificationType
        ) {
            sessionTimeoutNotificationHandler.handle(intent)
            return
        }

        // Missing or mistyped extras fall back to defaults: id 0, action Unknown when absent or
        // not a NotificationActionType, payload null when not a NotificationPayload, and summary
        // false.
        val metadata = extras.run {
            NotificationMetadata(
                getInt("notificationId", 0),
                (getParcelable<Parcelable>("notificationAction") as? NotificationActionType)
                    ?: NotificationActionType.Unknown,
                getParcelable<Parcelable>("payload") as? NotificationPayload,
                getBoolean("summaryNotification", false)
            )
        }
        val notificationPayload = metadata.payload
        val actionType = metadata.actionType
        val notificationId = metadata.notificationId
        val isSummaryNotification = metadata.isSummaryNotification

        // Only Navigation actions are handled here. Unknown is dropped silently, while any other
        // type is logged as unsupported before returning.
        if (actionType !is NotificationActionType.Navigation) {
            if (actionType != NotificationActionType.Unknown) {
                ErrorEventLogger.logError(
                    "PushNavigationHandlerActivity has received action: $actionType but it's not supported."
                )
            }

            return
        }

        // The click is tracked for every Navigation action, even when a null payload below leads
        // to no dispatch.
        notificationAnalyticsTracker.clickedNotification()

        // A null payload or customerIdentifier skips both dispatch and cancellation. Branches
        // needing a specific payload subtype use return@let on a mismatch, which also skips the
        // cancel. For example, AlertDetails with a MassPayload offers nothing and leaves the
        // notification shown.
        notificationPayload?.customerIdentifier?.let { customerIdentifier ->
            when (actionType) {
                NotificationActionType.Navigation.AlertDetails -> {
                    val payload = notificationPayload as? PushNotificationPayload.AlertPayload ?: return@let
                    onAlertDetails(
                        customerIdentifier = payload.customerIdentifier,
                        alertNotification = payload.alertNotification
                    )
                }
                // This branch and the next two need only the base payload's customerIdentifier, so
                // any payload subtype is accepted.
                NotificationActionType.Navigation.AlertList -> {
                    onAlertList(customerIdentifier = notificationPayload.customerIdentifier)
                }
                NotificationActionType.Navigation.OnCallSchedules -> {
                    onCallSchedule(customerIdentifier = notificationPayload.customerIdentifier)
                }
                NotificationActionType.Navigation.Login -> {
                    onLogin(customerIdentifier = notificationPayload.customerIdentifier)
                }
                // The enforced email warning is offered directly, without a helper and without a
                // breadcrumb.
                NotificationActionType.Navigation.EnforcedEmailWarning -> {
                    val customerIdentifier = notificationPayload.customerIdentifier
                    val action =
                        NotificationAction.OpenEnforcedEmailWarningPageAction(
                            customerIdentifier = customerIdentifier
                        )
                    notificationActionManager.offer(action)
                }
                NotificationActionType.Navigation.Mass -> {
                    val payload = notificationPayload as? PushNotificationPayload.MassPayload ?: return@let
                    onMass(
                        customerIdentifier = payload.customerIdentifier,
                        massNotification = payload.massNotification
                    )
                }
                NotificationActionType.Navigation.VideoConference -> {
                    val payload = notificationPayload as? PushNotificationPayload.VideoConferencePayload ?: return@let
                    onVideoConference(
                        customerIdentifier = payload.customerIdentifier,
                        videoConference = payload.videoConference
                    )
                }
            }.exhaustive
            // Summary notifications stay in place. Others are cancelled by id, which is 0 when the
            // extra was missing.
            if (!isSummaryNotification) {
                notificationManager.cancel(notificationId)
            }
        }
    }

    private fun onAlertList(customerIdentifier: CustomerIdentifier) {
        ErrorEventLogger.recordBreadcrumb("open alert list action executed from notification.")
        notificationActionManager.offer(
            action = NotificationAction.NotificationNavigationAction.AlertListAction(
                customerIdentifier = customerIdentifier
            )
        )
    }

    private fun onAlertDetails(
        customerIdentifier: CustomerIdentifier,
        alertNotification: AlertNotification
    ) {
        // The breadcrumb includes the alert's qualifier so the logged trail names the alert that
        // was opened.
        ErrorEventLogger.recordBreadcrumb(
            "open alert details action executed on alert " +
                "${alertNotification.alertIdentifier.qualifier} from notification."
        )

        notificationActionManager.offer(
            action = NotificationAction.NotificationNavigationAction.AlertDetailsAction(
                customerIdentifier = customerIdentifier,
                alertNotification = alertNotification
            )
        )
    }

    /**
     * Offers an OnCallScheduleAction carrying only the customer identifier.
     */
    private fun onCallSchedule(customerIdentifier: CustomerIdentifier) {
        ErrorEventLogger.recordBreadcrumb("executed tap action on schedule notification from notification.")
        notificationActionManager.offer(
            action = NotificationAction.NotificationNavigationAction.OnCallScheduleAction(
                customerIdentifier = customerIdentifier
            )
        )
    }

    private fun onMass(customerIdentifier: CustomerIdentifier, massNotification: MassNotification) {
        ErrorEventLogger.recordBreadcrumb("executed tap action on mass notification from notification.")
        // MassAction is chosen only when massSource is exactly "Incident" and incidentId is
        // non-empty. For example, source "Incident" with incidentId "" falls back to
        // OpenAppAction. The isNullOrEmpty check is what backs the !! below.
        val action = if (massNotification.massSource == "Incident" && !massNotification.incidentId.isNullOrEmpty()) {
            NotificationAction.NotificationNavigationAction.MassAction(
                customerIdentifier = customerIdentifier,
                serviceId = massNotification.serviceId,
                incidentId = massNotification.incidentId!!
            )
        } else {
            NotificationAction.NotificationNavigationAction.OpenAppAction(customerIdentifier = customerIdentifier)
        }
        notificationActionManager.offer(action)
    }

    private fun onVideoConference(
        customerIdentifier: CustomerIdentifier,
        videoConference: VideoConference
    ) {
        ErrorEventLogger.recordBreadcrumb("executed tap action on video conference from notification.")
        // The VideoConference from the payload is passed as the twilioVideoConference argument.
        val action = NotificationAction.NotificationNavigationAction.VideoConferenceAction(
            customerIdentifier = customerIdentifier,
            twilioVideoConference = videoConference
        )
        notificationActionManager.offer(action)
    }

    /**
     * Unlike the other helpers, this offers a NotificationReminderAction rather than a
     * NotificationNavigationAction.
     */
    private fun onLogin(customerIdentifier: CustomerIdentifier) {
        ErrorEventLogger.recordBreadcrumb("executed login on reminder from notification.")
        notificationActionManager.offer(
            action = NotificationAction.NotificationReminderAction.LoginAction(
                customerIdentifier = customerIdentifier
            )
        )
    }
}
