/*
 * Handles policy push notifications and makes sure each one leads to a policy refresh. It checks
 * the incoming data for one of three policy event types and logs an analytics event built from the
 * parsed content. If the app is in the foreground, it refreshes policies right away. Otherwise it
 * stores a pending flag, and the listener callback `onAppForeground` reads that flag later and
 * starts the refresh then. After every refresh attempt, whether it succeeds or fails, the flag is
 * cleared.
 */
package com.atlassian.mobilekit.devicepolicycore.push

import android.app.Activity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyUpdateResult
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RemoteNotificationsHandlerImpl @Inject constructor(
    private val activityTracker: ActivityTrackerApi,
    private val atlassianPolicyRepository: AtlassianPolicyRepository,
    private val silentPushNotificationsStore: SilentPushNotificationStoreApi,
    private val dispatcherProvider: DispatcherProvider,
    private val coreAnalytics: DevicePolicyCoreAnalytics,
) : RemoteNotificationsHandlerApi, ActivityTrackerListener {

    init {
        // Registers as soon as the object is built, so a notification that arrives later will get
        // the foreground callback that acts on the deferred flag.
        activityTracker.registerListener(this)
    }

    override fun handleRemoteNotification(notificationData: Map<String, String>): Boolean {
        val eventType = notificationData["event"]
        // Notifications without an `event` key, or with an event outside the three policy events,
        // return false so another handler can claim them.
        if (eventType != null && APPLICABLE_EVENT_TYPES.contains(eventType)) {
            val contentString = notificationData["content"]
            // A bad content payload does not stop handling; the parser returns null, and analytics
            // then records only the event name.
            val content = getMAMPushNotificationsContentFromJson(contentString)
            val analyticsAttributes = getMAMPushNotificationsAnalyticsAttributes(eventType, content)
            coreAnalytics.trackPlatformEvent(GASDevicePolicyCoreEvents.notificationReceivedEvent, analyticsAttributes)

            if (activityTracker.isAppForeground()) {
                refreshPolicies()
            } else {
                // A backgrounded app stores a flag instead of refreshing; `onAppForeground` reads
                // this flag to run the refresh later.
                silentPushNotificationsStore.saveSilentPushNotificationStatusAsync(SilentPushNotificationStatus.POLICY_UPDATE_RECEIVED)
            }

            return true
        }

        return false
    }

    /**
     * Gson errors are logged together with the raw payload and turned into null, so this method
     * never throws to its caller.
     */
    private fun getMAMPushNotificationsContentFromJson(mamPushNotificationContent: String?): MAMPushNotificationsContent? {
        return try {
            gson.fromJson(mamPushNotificationContent, MAMPushNotificationsContent::class.java)
        } catch (e: Exception) {
            Sawyer.unsafe.e(TAG, e, "Failed to decode $mamPushNotificationContent")
            null
        }
    }

    private fun getMAMPushNotificationsAnalyticsAttributes(
        eventType: String,
        mamPushNotificationsContent: MAMPushNotificationsContent?
    ): Map<String, Any> {
        // Null or blank values are removed, which makes the cast to `Any` safe; for example, null
        // content with event `MAM-Policy-Create` produces only {event=MAM-Policy-Create}.
        return mapOf(
            "event" to eventType,
            "createdAt" to mamPushNotificationsContent?.createdAt,
            "updatedAt" to mamPushNotificationsContent?.updatedAt,
            "policyAri" to mamPushNotificationsContent?.policyAri
        ).filterValues { !it.isNullOrBlank() }.mapValues { it.value as Any }
    }

    override fun onAppForeground() {
        // Uses the io dispatcher because reading the stored status is a suspend call.
        val scope = CoroutineScope(dispatcherProvider.io)
        scope.launch {
            val silentPushNotificationStatus = silentPushNotificationsStore.getSilentPushNotificationStatus()
            // An exhaustive `when` means a new status value will not compile until it is handled
            // here.
            when (silentPushNotificationStatus) {
                SilentPushNotificationStatus.POLICY_UPDATE_RECEIVED -> {
                    refreshPolicies()
                }
                SilentPushNotificationStatus.NONE -> {                // Nothing to do
                }
            }
        }
    }

    private fun refreshPolicies() {
        coreAnalytics.trackPlatformEvent(GASDevicePolicyCoreEvents.notificationPolicyUpdateStartEvent)
        // Success and failure are reported from the repository callback, so the end event fires
        // only after the update finishes.
        atlassianPolicyRepository.updateAtlassianPolicies(DevicePolicyCoreUseCaseContext(TAG)) { status ->
            val extraData = mutableMapOf<String, String>()
            val refreshStatus = if (status is DevicePolicyUpdateResult.Success) {
                Sawyer.safe.d(TAG, "MAM policy updated via remote notification. Status: $status")
                GASDevicePolicyCoreEvents.notificationPolicyUpdateSuccessEvent
            } else {
                Sawyer.safe.e(TAG, "MAM policy update failed via remote notification. Status: $status")
                // A status that is neither Success nor Error gives a null type, which is recorded
                // as the string "null".
                val errorType = (status as? DevicePolicyUpdateResult.Error)?.type
                extraData["error_str"] = errorType.toString()
                GASDevicePolicyCoreEvents.notificationPolicyUpdateFailEvent
            }
            coreAnalytics.trackPlatformEvent(refreshStatus, extraData)
            // The flag is cleared on both success and failure, so a failed refresh is not tried
            // again the next time the app comes to the foreground.
            silentPushNotificationsStore.removeSilentPushNotificationStatusAsync()
        }
    }

    internal companion object {
        private const val TAG = "RemoteNotificationsHandlerImpl"
        const val EVENT_MAM_POLICY_UPDATE = "MAM-Policy-Update"
        const val EVENT_MAM_POLICY_CREATE = "MAM-Policy-Create"
        const val EVENT_MAM_POLICY_DELETE = "MAM-Policy-Delete"
        /**
         * These are the only event values that `handleRemoteNotification` accepts; matching is
         * exact and case-sensitive.
         */
        private val APPLICABLE_EVENT_TYPES = setOf(
            EVENT_MAM_POLICY_UPDATE,
            EVENT_MAM_POLICY_CREATE,
            EVENT_MAM_POLICY_DELETE
        )

        private val gson = Gson()
    }

    override fun notifyActivityResumed(activity: Activity) {
        // Do nothing
    }

    override fun notifyActivityCreated(activity: Activity) {
        // Do nothing
    }

    override fun notifyActivityDestroyed(activity: Activity) {
        // Do nothing
    }

    override fun onAppBackground() {
        // Do nothing
    }
}
