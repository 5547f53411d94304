/*
 * Turns session timeout and session expired moments into analytics calls on the injected
 * AuthAnalytics. The notification, alert and login button methods send platform events with the
 * Atlassian account id, an empty data use policy and, where relevant, the interval or a
 * notifications-enabled flag as parameters. The not-shown methods also send the cause to logError
 * under a fixed tag. The task methods use two private extensions to map a SessionTimeoutEvent to a
 * task id and tracking attributes, so start, success, abort and fail calls for the same event
 * report the same id. Attribute keys and log tags come from the private constant objects at the
 * end.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.observability.logError
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier
import javax.inject.Inject

class SessionTimeoutAnalytics @Inject constructor(
    private val authAnalytics: AuthAnalytics
) {
    /**
     * Passes the caller's tag straight through, unlike the not-shown and task-fail methods, which
     * take their tag from LogTag.
     */
    fun logError(logTag: String, cause: Throwable) {
        authAnalytics.logError(logTag, cause)
    }

    /**
     * Parameters hold only the interval, under the interval key.
     */
    fun trackSessionTimeoutNotificationDismissed(
        atlassianAccountId: AtlassianAccountId,
        interval: Interval
    ) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionTimeoutNotificationDismissed,
            accountId = atlassianAccountId,
            dataUsePolicy = EmptyDataUsePolicyIdentifier,
            parameters = mutableMapOf<String, Any>().apply { this[Attribute.INTERVAL] = interval }
        )
    }

    /**
     * Sends no parameters beyond the account id and the empty data use policy.
     */
    fun trackSessionExpiredNotificationDismissed(atlassianAccountId: AtlassianAccountId) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionExpiredNotificationDismissed,
            accountId = atlassianAccountId,
            dataUsePolicy = EmptyDataUsePolicyIdentifier
        )
    }

    fun trackSessionExpiredNotificationShown(atlassianAccountId: AtlassianAccountId) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionExpiredNotificationShown,
            accountId = atlassianAccountId,
            dataUsePolicy = EmptyDataUsePolicyIdentifier
        )
    }

    /**
     * The cause is not added to the event parameters; it only reaches the error log below, while
     * the event records whether notifications were enabled.
     */
    fun trackSessionExpiredNotificationNotShown(
        atlassianAccountId: AtlassianAccountId,
        notificationsEnabled: Boolean,
        cause: Throwable
    ) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionExpiredNotificationNotShown,
            accountId = atlassianAccountId,
            dataUsePolicy = EmptyDataUsePolicyIdentifier,
            parameters = mapOf(Attribute.NOTIFICATIONS_ENABLED to notificationsEnabled)
        )
        // Logs under the expired-notification tag, which is separate from the tag the timeout
        // variant uses.
        authAnalytics.logError(LogTag.SHOW_SESSION_EXPIRED_NOTIFICATION, cause)
    }

    fun trackSessionTimeoutNotificationShown(atlassianAccountId: AtlassianAccountId, interval: Interval) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionTimeoutNotificationShown,
            accountId = atlassianAccountId,
            dataUsePolicy = EmptyDataUsePolicyIdentifier,
            parameters = mapOf(Attribute.INTERVAL to interval)
        )
    }

    /**
     * Records both the interval and the notifications flag, then logs the cause under the
     * timeout-notification tag.
     */
    fun trackSessionTimeoutNotificationNotShown(
        atlassianAccountId: AtlassianAccountId,
        notificationsEnabled: Boolean,
        interval: Interval,
        cause: Throwable
    ) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionTimeoutNotificationNotShown,
            accountId = atlassianAccountId,
            dataUsePolicy = EmptyDataUsePolicyIdentifier,
            parameters = mapOf(Attribute.INTERVAL to interval, Attribute.NOTIFICATIONS_ENABLED to notificationsEnabled)
        )
        authAnalytics.logError(LogTag.SHOW_SESSION_TIMEOUT_NOTIFICATION, cause)
    }

    /**
     * The interval may be null here; in that case the key is left out and the event carries an
     * empty parameter map instead of a null value.
     */
    fun trackTimeoutAlarmDismissed(atlassianAccountId: AtlassianAccountId, interval: Interval?) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionTimeoutAlertDismissed,
            accountId = atlassianAccountId,
            dataUsePolicy = EmptyDataUsePolicyIdentifier,
            parameters = mutableMapOf<String, Any>().apply { interval?.let { this[Attribute.INTERVAL] = it } }
        )
    }

    /**
     * Handles a nullable interval the same way as the alert dismissal above.
     */
    fun trackLoginButtonClicked(atlassianAccountId: AtlassianAccountId, interval: Interval?) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionTimeoutAlertLoginButtonPressed,
            accountId = atlassianAccountId,
            dataUsePolicy = EmptyDataUsePolicyIdentifier,
            parameters = mutableMapOf<String, Any>().apply { interval?.let { this[Attribute.INTERVAL] = it } }
        )
    }

    /**
     * The interval is non-null here, so it is always included in the parameters.
     */
    fun trackSessionTimeoutAlarmViewed(atlassianAccountId: AtlassianAccountId, interval: Interval) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionTimeoutAlertViewed,
            accountId = atlassianAccountId,
            dataUsePolicy = EmptyDataUsePolicyIdentifier,
            parameters = mapOf(Attribute.INTERVAL to interval)
        )
    }

    fun trackSessionTimeoutNotificationClicked(accountId: AtlassianAccountId, interval: Interval) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionTimeoutNotificationClicked,
            accountId = accountId,
            dataUsePolicy = EmptyDataUsePolicyIdentifier,
            parameters = mapOf(Attribute.INTERVAL to interval)
        )
    }

    fun trackSessionExpiredNotificationClicked(accountId: AtlassianAccountId) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionExpiredNotificationClicked,
            accountId = accountId,
            dataUsePolicy = EmptyDataUsePolicyIdentifier
        )
    }

    /**
     * Only the event is passed, built from the remote account id; no account id or data use policy
     * argument is given here.
     */
    fun trackAccountCreated(remoteAccountId: RemoteAccountId) {
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.sessionTimeoutAccountCreated(remoteAccountId)
        )
    }

    /**
     * The task id and attributes are both derived from the event, so a later success, abort or
     * fail call with the same event reports the same task.
     */
    fun trackTaskStart(event: SessionTimeoutEvent) {
        authAnalytics.taskStart(
            taskId = event.AuthTaskId(),
            extras = event.toTrackingAttributes()
        )
    }

    fun trackTaskSuccess(event: SessionTimeoutEvent) {
        authAnalytics.taskSuccess(
            taskId = event.AuthTaskId(),
            extras = event.toTrackingAttributes()
        )
    }

    fun trackTaskAbort(event: SessionTimeoutEvent) {
        authAnalytics.taskAbort(
            taskId = event.AuthTaskId(),
            extras = event.toTrackingAttributes()
        )
    }

    /**
     * Besides failing the task, this logs the error under the schedule tag for every event
     * subtype, including removals that map to the cancel task.
     */
    fun trackTaskFail(event: SessionTimeoutEvent, error: Throwable) {
        authAnalytics.taskFail(
            taskId = event.AuthTaskId(),
            throwable = error,
            attributes = event.toTrackingAttributes()
        )
        authAnalytics.logError(LogTag.SCHEDULE_SESSION_TIMEOUT_NOTIFICATION, error)
    }

    /**
     * An exhaustive when with no else: Loaded and Added map to ADD, both removal kinds map to
     * CANCEL and Changed maps to UPDATE. Any new subtype needs a branch here before the code
     * compiles.
     */
    private fun SessionTimeoutEvent.AuthTaskId() = when (this) {
        is SessionTimeoutEvent.TimeoutLoaded -> GASAuthEvents.AuthTaskId.ADD_SESSION_TIMEOUT_ALARM
        is SessionTimeoutEvent.TimeoutRemoved -> GASAuthEvents.AuthTaskId.CANCEL_SESSION_TIMEOUT_ALARM
        is SessionTimeoutEvent.AccountRemoved -> GASAuthEvents.AuthTaskId.CANCEL_SESSION_TIMEOUT_ALARM
        is SessionTimeoutEvent.TimeoutAdded -> GASAuthEvents.AuthTaskId.ADD_SESSION_TIMEOUT_ALARM
        is SessionTimeoutEvent.TimeoutChanged -> GASAuthEvents.AuthTaskId.UPDATE_SESSION_TIMEOUT_ALARM
    }

    /**
     * Example: TimeoutChanged with expiresAt 5000 yields {expiresAt=5000}, while TimeoutRemoved or
     * AccountRemoved yields an empty map.
     */
    private fun SessionTimeoutEvent.toTrackingAttributes(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        // The label is needed because inside apply the bare this is the map; expiresAt in each
        // branch then resolves through the smart-cast event.
        when (this@toTrackingAttributes) {
            is SessionTimeoutEvent.TimeoutAdded -> expiresAt
            is SessionTimeoutEvent.TimeoutChanged -> expiresAt
            is SessionTimeoutEvent.TimeoutLoaded -> expiresAt
            else -> null
        }?.let { this[Attribute.EXPIRES_AT] = it }
    }

    /**
     * Tags passed to logError by the not-shown and task-fail methods.
     */
    private object LogTag {
        const val SCHEDULE_SESSION_TIMEOUT_NOTIFICATION = "ScheduleSessionTimeoutNotifications"
        const val SHOW_SESSION_EXPIRED_NOTIFICATION = "ShowSessionExpireNotification"
        const val SHOW_SESSION_TIMEOUT_NOTIFICATION = "ShowSessionTimeoutNotification"
    }

    /**
     * Parameter map keys used by the events built above.
     */
    private object Attribute {
        const val EXPIRES_AT = "expiresAt"
        const val INTERVAL = "interval"
        const val NOTIFICATIONS_ENABLED = "notificationsEnabled"
    }
}
