/*
 * Turns incoming Firebase push data maps into typed notifications and shows them, reporting
 * delivery back to the server afterwards. onMessage drives the path: companion helpers parse the
 * map into a PushNotificationPayload, which is wrapped with sound and rule id in
 * RemoteMessageContent, then either shown directly or passed through the enforced-email flow when
 * the device policy sets an enforced email. That flow looks up the stored account by customer id
 * asynchronously on the main thread and, from the user id match and the policy's username check,
 * picks the regular template or the enforced-email template. onNewToken re-registers a mobile
 * destination for each stored account.
 */
package com.brinolix.opsgenie.notification.router

import com.google.firebase.messaging.RemoteMessage
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.util.optionalSubscribe
import com.brinolix.opsgenie.domain.interactor.pushnotification.UpdatePushNotificationStatusInteractor
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor
import com.brinolix.opsgenie.domain.manager.NotificationChannelManager
import com.brinolix.opsgenie.domain.manager.NotificationManager
import com.brinolix.opsgenie.domain.manager.OGPermission
import com.brinolix.opsgenie.domain.manager.OpsgenieDevicePolicyManager
import com.brinolix.opsgenie.domain.manager.PermissionManager
import com.brinolix.opsgenie.domain.model.AggregatedNotification
import com.brinolix.opsgenie.domain.model.AlertNotification
import com.brinolix.opsgenie.domain.model.CustomerIdentifier
import com.brinolix.opsgenie.domain.model.MassNotification
import com.brinolix.opsgenie.domain.model.PushNotificationStatus
import com.brinolix.opsgenie.domain.model.ScheduleNotification
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.notification.NotificationReason
import com.brinolix.opsgenie.notification.NotificationUtil
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker
import com.brinolix.opsgenie.notification.payload.EnforcedEmailNotificationPayload
import com.brinolix.opsgenie.notification.payload.PushNotificationPayload
import com.brinolix.opsgenie.notification.template.EnforcedEmailNotificationTemplate
import com.brinolix.opsgenie.notification.template.NotificationTemplate
import com.brinolix.opsgenie.notification.template.push.AggregatedNotificationTemplate
import com.brinolix.opsgenie.notification.template.push.AlertNotificationTemplate
import com.brinolix.opsgenie.notification.template.push.MassNotificationTemplate
import com.brinolix.opsgenie.notification.template.push.ScheduleNotificationTemplate
import com.brinolix.opsgenie.notification.template.push.VideoConferenceNotificationTemplate
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.getSafe
import com.brinolix.opsgenie.util.extentions.safeLet
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps no mutable state of its own, so each message is handled independently; asynchronous
 * results are observed on the Android main thread before any notification is shown from them.
 */
@Singleton
class RemoteMessageRouter @Inject constructor(
        private val accountProvider: AccountProvider,
        private val notificationManager: NotificationManager,
        internal val notificationChannelManager: NotificationChannelManager,
        private val addMobileDestinationInteractor: AddMobileDestinationInteractor,
        private val updatePushNotificationStatusInteractor: UpdatePushNotificationStatusInteractor,
        private val opsgenieDevicePolicyManager: OpsgenieDevicePolicyManager,
        private val resourceProvider: ResourceProvider,
        private val permissionManager: PermissionManager,
        private val notificationAnalyticsTracker: NotificationAnalyticsTracker) {

    companion object {
        const val TAG = "OGFirebaseMessagingService"

        // Keys
        private const val ALERT_ID = "alertId"
        private const val ENTITY_ID = "entityId"
        private const val RULE_ID = "ruleId"
        private const val SESSION_ID = "sessionId"
        private const val CONFERENCE_CALL_SETUP_ID = "conferenceCallSetupId"
        private const val MESSAGE = "message"
        /**
         * The customer name, customer id and user id keys must all be present, otherwise
         * getCustomerIdentifier yields null and the whole message is dropped as unrecognized.
         */
        private const val CUSTOMER_NAME = "_clientData_customerName"
        private const val CUSTOMER_ID = "_clientData_customerId"
        private const val USER_ID = "_clientData_userId"
        private const val REASON = "reason"
        private const val GROUP = "_clientData_group"
        private const val CALLBACK_URL = "callbackUrl"
        private const val TITLE = "title"
        private const val SOUND = "sound"
        private const val MASS_SOURCE = "massSource"
        private const val SERVICE_ID = "serviceId"
        private const val INCIDENT_ID = "incidentId"

        // Constants
        private const val CLIENT_DATA_PREFIX = "_clientData"

        /**
         * Passes "Default" as the getSafe fallback; the rule id later combines with the customer
         * id to pick the notification channel.
         */
        private fun getRuleId(data: Map<String, String>): String {
            return data.getSafe(RULE_ID, "Default")
        }

        private fun getCallbackUrl(data: Map<String, String>): String? {
            return data[CALLBACK_URL]
        }

        private fun getTitle(data: Map<String, String>): String? {
            return data[TITLE]
        }

        /**
         * Passes "default" as the fallback; showNotification lowercases this value and compares it
         * to "silent" and "none" to decide whether volume is configured.
         */
        private fun getNotificationSound(data: Map<String, String>): String {
            return data.getSafe(SOUND, "default")
        }

        /**
         * Customer identifier and group are mandatory, so a missing one returns null before any
         * type check. Branch order matters: alert id presence is tested first, so a map with
         * alertId "a1" and reason Aggregation becomes an AlertPayload, not an AggregatedPayload.
         * Only the alert payload gets a title, and the mass and video conference payloads receive
         * no reason. Any other reason with no alert id gives null.
         */
        private fun getNotificationPayload(data: Map<String, String>): PushNotificationPayload? {
            val reason = getReason(data)
            val customerIdentifier = getCustomerIdentifier(data) ?: return null
            val group = getGroup(data) ?: return null
            val callbackUrl = getCallbackUrl(data)

            return when {
                hasAlertNotification(data) -> PushNotificationPayload.AlertPayload(
                        alertNotification = getAlertNotification(data),
                        customerIdentifier = customerIdentifier,
                        callbackUrl = callbackUrl,
                        group = group,
                        reason = reason,
                        title = getTitle(data)
                )
                hasAggregated(data) -> PushNotificationPayload.AggregatedPayload(
                        aggregatedNotification = getAggregatedNotification(data),
                        customerIdentifier = customerIdentifier,
                        callbackUrl = callbackUrl,
                        group = group,
                        reason = reason
                )
                hasMass(data) -> PushNotificationPayload.MassPayload(
                        massNotification = getMassNotification(data),
                        customerIdentifier = customerIdentifier,
                        callbackUrl = callbackUrl,
                        group = group
                )
                hasVideoConference(data) -> PushNotificationPayload.VideoConferencePayload(
                        videoConference = getVideoConference(data),
                        customerIdentifier = customerIdentifier,
                        callbackUrl = callbackUrl,
                        group = group
                )
                hasSchedule(data) -> PushNotificationPayload.SchedulePayload(
                        scheduleNotification = getScheduleNotification(data),
                        customerIdentifier = customerIdentifier,
                        callbackUrl = callbackUrl,
                        group = group,
                        reason = reason
                )
                else -> null
            }
        }

        /**
         * A missing reason is handed to NotificationReason.getType as an empty string; each has*
         * check below calls this again rather than reusing one result.
         */
        private fun getReason(data: Map<String, String>): NotificationReason {
            return NotificationReason.getType(
                    data.getSafe(
                            REASON,
                            ""
                    )
            )
        }

        private fun getGroup(data: Map<String, String>): String? {
            return data[GROUP]
        }

        /**
         * Either schedule boundary, start or end, produces a SchedulePayload.
         */
        private fun hasSchedule(data: Map<String, String>) =
                (getReason(data) == NotificationReason.ScheduleEnd || getReason(data) == NotificationReason.ScheduleStart)

        private fun hasMass(data: Map<String, String>) = getReason(data) == NotificationReason.MassFiredEvent

        private fun hasAggregated(data: Map<String, String>) = getReason(data) == NotificationReason.Aggregation

        private fun hasVideoConference(data: Map<String, String>) = getReason(data) == NotificationReason.VideoConferenceStart

        /**
         * An alertId that is present but empty counts as absent, so such a message falls through
         * to the reason-based branches.
         */
        private fun hasAlertNotification(data: Map<String, String>) = !data[ALERT_ID].isNullOrEmpty()

        /**
         * Throws IllegalArgumentException on an empty id; when reached from
         * getNotificationPayload, hasAlertNotification has already ensured the id is non-empty.
         * The message may be null and is passed as is.
         */
        private fun getAlertNotification(data: Map<String, String>): AlertNotification {
            val alertId = data.getSafe(ALERT_ID, "")
            require(alertId.isNotEmpty()) { "Alert ID cannot be null or empty: $alertId" }
            return AlertNotification.withId(alertId, data[MESSAGE])
        }

        /**
         * A missing message becomes an empty string rather than null.
         */
        private fun getAggregatedNotification(data: Map<String, String>): AggregatedNotification {
            return AggregatedNotification(data.getSafe(MESSAGE, ""))
        }

        /**
         * Each of the five fields falls back to an empty string, so a MassNotification is always
         * built even from a sparse map.
         */
        private fun getMassNotification(data: Map<String, String>): MassNotification {
            return MassNotification(
                    message = data.getSafe(MESSAGE, ""),
                    serviceId = data.getSafe(SERVICE_ID, ""),
                    massSource = data.getSafe(MASS_SOURCE, ""),
                    entityId = data.getSafe(ENTITY_ID, ""),
                    incidentId = data.getSafe(INCIDENT_ID, "")
            )
        }

        private fun getScheduleNotification(data: Map<String, String>): ScheduleNotification {
            return ScheduleNotification(data.getSafe(MESSAGE, ""))
        }

        /**
         * Unlike the other builders, missing fields stay null here instead of defaulting to empty
         * strings.
         */
        private fun getVideoConference(data: Map<String, String>): VideoConference {
            return VideoConference(
                entityId = data[ENTITY_ID],
                conferenceCallSetupId = data[CONFERENCE_CALL_SETUP_ID],
                sessionId = data[SESSION_ID],
                message = data[MESSAGE]
            )
        }

        /**
         * Reads customer id, customer name and user id in that order through safeLet, but builds
         * CustomerIdentifier with userId first; a null result makes the caller drop the message.
         */
        private fun getCustomerIdentifier(data: Map<String, String>): CustomerIdentifier? {
            return safeLet(
                    data[CUSTOMER_ID],
                    data[CUSTOMER_NAME],
                    data[USER_ID]
            ) { customerId, customerName, userId ->
                CustomerIdentifier(
                        userId,
                        customerId,
                        customerName
                )
            }
        }
    }

    /**
     * Bundles what the display step needs so the asynchronous enforced-email callbacks can carry
     * one value to every show path.
     */
    private data class RemoteMessageContent(
            val notificationPayload: PushNotificationPayload,
            val notificationSound: String,
            val ruleId: String
    )

    /**
     * Entry point for each push message. Nothing happens, not even the Received status update,
     * when the data map is empty or notification permission is not granted.
     */
    fun onMessage(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isEmpty() || !permissionManager.isPermissionGranted(OGPermission.NOTIFICATION)) return
        val payload = getNotificationPayload(remoteMessage.data)
        /**
         * An unparseable message is logged and stops here, so no analytics event and no Received
         * status is sent for it.
         */
        if (payload == null) {
            ErrorEventLogger.logError("Notification payload returned null! We could not recognize the notification")
            return
        }

        /**
         * Records receipt before display, so analytics counts the message even if the
         * enforced-email lookup later falls back or fails.
         */
        notificationAnalyticsTracker.notificationReceived(payload.reason)
        val sound = getNotificationSound(remoteMessage.data)
        val ruleId = getRuleId(remoteMessage.data)
        val content = RemoteMessageContent(payload, sound, ruleId)

        /**
         * A non-null enforced email switches to the asynchronous account check; otherwise the
         * notification is shown immediately.
         */
        if (opsgenieDevicePolicyManager.enforcedEmail != null) {
            startEnforcedEmailFlow(content)
        } else {
            showNotification(content)
        }

        /**
         * Runs right after the display step starts and does not wait for the enforced-email
         * lookup, so Received can be reported before anything appears on screen.
         */
        updatePushNotificationStatusToReceived(payload)
    }

    /**
     * Every outcome ends in a notification: a found account goes through handleDbAccount, while a
     * missing account or a lookup error is logged and falls back to the regular notification.
     */
    private fun startEnforcedEmailFlow(content: RemoteMessageContent) {
        accountProvider.getAccountWithCustomerId(content.notificationPayload.customerIdentifier.customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .optionalSubscribe(
                        onSuccessData = { account ->
                            handleDbAccount(content, account)
                        },
                        onFailureData = {
                            ErrorEventLogger.logError(
                                    "Email address is enforced by MDM. However, account could not be found in local database " +
                                            "while showing a notification."
                            )
                            // If there are no accounts to be used, we should show a regular notification
                            showNotification(content)
                        },
                        onError = {
                            ErrorEventLogger.logError(
                                    it,
                                    "Email address is enforced by MDM. However, account could not be retrieved from local " +
                                            "database while showing a notification."
                            )
                            showNotification(content)
                        })
    }

    /**
     * When the stored account's user id matches the payload's user id, the decision depends on
     * that account's username. Otherwise the stored username decides: if the policy accepts it,
     * the enforced-email template is shown with no username, else the regular notification is
     * shown.
     */
    private fun handleDbAccount(content: RemoteMessageContent, account: Account) {
        if (account.userId == content.notificationPayload.customerIdentifier.userId) {
            handleNotificationFromUsername(content, account.username)
        } else {
            // The notification targets a different user than the stored account
            if (opsgenieDevicePolicyManager.isEmailOk(account.username)) {
                showEnforcedEmailNotification(content, null)
            } else {
                showNotification(content)
            }
        }
    }

    /**
     * An accepted username shows the regular notification; a rejected one shows the enforced-email
     * template naming that username.
     */
    private fun handleNotificationFromUsername(
            content: RemoteMessageContent,
            username: String
    ) {
        if (opsgenieDevicePolicyManager.isEmailOk(username)) {
            showNotification(content)
        } else {
            showEnforcedEmailNotification(content, username)
        }
    }

    /**
     * Only the template is set here, so no channel id, sound or volume setting from the message is
     * applied to this notification.
     */
    private fun showEnforcedEmailNotification(content: RemoteMessageContent, username: String?) {
        notificationManager.show {
            template = EnforcedEmailNotificationTemplate(
                    EnforcedEmailNotificationPayload(
                            customerIdentifier = content.notificationPayload.customerIdentifier,
                            username = username
                    ),
                    resourceProvider
            )
        }
    }

    /**
     * Configures the notification builder from the content: channel, sound, volume flag and a
     * template chosen by payload type, then records a breadcrumb.
     */
    private fun showNotification(content: RemoteMessageContent) {
        notificationManager.show {
            val channelId = NotificationUtil.getChannelId(
                    ruleId = content.ruleId,
                    customerId = content.notificationPayload.customerIdentifier.customerId
            )
            // The channel id is applied only when the channel manager returns a channel for it;
            // otherwise the builder's own channelId is left unchanged.
            notificationChannelManager.getChannel(channelId)?.let {
                this.channelId = it.id
            }
            sound = content.notificationSound

            // Locale.US keeps the comparison independent of the device locale's case rules.
            // Example: "SILENT" becomes "silent", so configureVolume is false; "default" gives
            // true.
            val notificationSound = content.notificationSound.lowercase(Locale.US)
            configureVolume = notificationSound != "silent" && notificationSound != "none"

            // This when has no else branch, so it compiles only while these five cases cover every
            // PushNotificationPayload; a new payload type must get a template here.
            val template: NotificationTemplate<*> = when (val payload = content.notificationPayload) {
                is PushNotificationPayload.AlertPayload -> {
                    AlertNotificationTemplate(payload)
                }
                is PushNotificationPayload.AggregatedPayload -> {
                    AggregatedNotificationTemplate(payload)
                }
                is PushNotificationPayload.MassPayload -> {
                    MassNotificationTemplate(payload)
                }
                is PushNotificationPayload.VideoConferencePayload -> {
                    VideoConferenceNotificationTemplate(payload)
                }
                is PushNotificationPayload.SchedulePayload -> {
                    ScheduleNotificationTemplate(payload)
                }
            }
            this.template = template
        }
        // Recorded as soon as show has been called, regardless of what the notification manager
        // does with the request.
        ErrorEventLogger.recordBreadcrumb("Notification showed. Reason: ${content.notificationPayload.reason}.")
    }

    /**
     * Called when the push token changes; it re-adds a mobile destination for each stored account,
     * using only the account as a parameter.
     */
    fun onNewToken(token: String) {
        ErrorEventLogger.recordBreadcrumb("OGFirebaseMessagingService -> onNewToken")
        accountProvider.getAccounts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    { accounts ->
                        for (account in accounts) {
                            // Each registration result and error is ignored by the empty
                            // subscriber, so one failing account does not stop the others; only a
                            // failure to load the accounts is logged.
                            addMobileDestinationInteractor.execute(AddMobileDestinationInteractor.Params(account))
                                    .subscribe { _, _ -> }
                        }
                    },
                    { ErrorEventLogger.logError(it) }
            )
    }

    /**
     * Reports Received to the payload's callback URL; without a URL, only a breadcrumb is written.
     */
    private fun updatePushNotificationStatusToReceived(payload: PushNotificationPayload) {
        ErrorEventLogger.recordBreadcrumb("OGFirebaseMessagingService -> update push status to received")
        payload.callbackUrl
                ?.let {
                    // retry(3) resubscribes on error up to three more times, so at most four
                    // attempts are made before the failure breadcrumb is recorded.
                    updatePushNotificationStatusInteractor.execute(
                            UpdatePushNotificationStatusInteractor.Params(
                                    it,
                                    PushNotificationStatus.Received
                            )
                    )
                            .retry(3)
                            .subscribe({
                                ErrorEventLogger.recordBreadcrumb("OGFirebaseMessagingService -> push status updated")
                            }, {
                                ErrorEventLogger.recordBreadcrumb("OGFirebaseMessagingService -> failed to update push status")
                            })
                }
                ?: ErrorEventLogger.recordBreadcrumb(("OGFirebaseMessagingService -> callbackUrl is null!"))
    }
}
