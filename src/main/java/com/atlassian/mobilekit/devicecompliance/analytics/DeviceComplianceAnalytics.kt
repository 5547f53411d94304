/*
 * Sends device compliance analytics through an anonymous tracker, picking the kind of event from
 * each DeviceComplianceEvent's type. trackPlatformEvent is the public entry point: it adds the
 * "mobilekit" tag and passes the event to trackAnonymousEvent. That method copies the attributes
 * into a fresh map and asks for a screen tracker named after the event's screen. It then logs a
 * UI, operational or screen event, or drops a track event with only an info log line.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking

/**
 * The class to track device compliance analytics events
 */
public class DeviceComplianceAnalytics(private val tracker: AtlassianAnonymousTracking) {

    /**
     * TAG labels the skip log line and ANALYTICS_PRODUCT_TAG is the tag attached by
     * trackPlatformEvent; the rest are string keys and reason codes visible across the module.
     */
    internal companion object {
        const val TAG = "DeviceComplianceAnalytics"
        const val EVENT_ID = "eventId"
        const val PROP_REASON = "reason"
        const val PROP_ACCOUNT_ID = "accountId"
        const val STATUS = "status"
        const val ERROR_STR = "error_str"
        const val ANALYTICS_PRODUCT_TAG = "mobilekit"

        const val STALE_POLICY = "stalePolicy"
        const val DEVICE_ENCRYPTION_STARTUP_STATUS: String = "enableSecureStartup"
        const val DEVICE_ENCRYPTION_INACTIVE_STATUS: String = "inactive"
        const val DEVICE_ENCRYPTION_UNSUPPORTED_STATUS: String = "unsupported"
        const val DEVICE_ENCRYPTION_POLICY_MANAGER_NOT_FOUND: String = "devicePolicyManagerNotFound"
        const val DEVICE_COMPROMISED_HARDWARE_BACKED_NOT_FOUND: String = "deviceCompromisedHardwareBackedNotFound"

        // Reason codes
        const val INSTANT_APP_REASON: String = "instantApp"
        const val DEVICE_ENCRYPTION_REASON: String = "deviceEncryption"
        const val DEVICE_COMPROMISED_REASON: String = "deviceCompromised"
        const val STORAGE_BAD: String = "storageBad"
        const val LOCAL_AUTH_REASON: String = "localAuth"
        const val MIN_OS_REASON: String = "minOS"
    }

    /**
     * Returns a new LinkedHashMap every time, so the caller's map is never modified and entry
     * order is kept; null or empty input gives an empty map, while mapOf("reason" to "minOS")
     * gives a one-entry map with that pair.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any>?): MutableMap<String, Any> {
        return LinkedHashMap<String, Any>().also { map ->
            newAttributes?.takeIf { it.isNotEmpty() }?.also { attributes ->
                map.putAll(attributes)
            }
        }
    }

    /**
     *  track platform compatible device compliance events.
     */
    public fun trackPlatformEvent(event: DeviceComplianceEvent, attributes: Map<String, Any>? = emptyMap()) {
        // Every call goes out with the tag list ["mobilekit"]; an explicit null for attributes
        // ends up as an empty map, the same as the default.
        trackAnonymousEvent(
            event = event,
            attributes = attributes,
            tags = listOf(ANALYTICS_PRODUCT_TAG)
        )
    }

    private fun trackAnonymousEvent(
        event: DeviceComplianceEvent,
        attributes: Map<String, Any>?,
        tags: List<String> = emptyList()
    ) {
        val newAttributes = mergeAttributes(attributes)
        // The screen tracker is requested before the branch, so the call happens even for TRACK
        // events that log nothing.
        val screenTracker: AtlassianScreenTracking = tracker.screenTracker(event.screen.screenName)
        when (event.eventType) {
            // Nothing reaches the tracker for this type; the Sawyer info line is the only trace of
            // the event.
            DeviceComplianceEventType.TRACK -> {
                // 'Track' analytics will not be sent for anonymous user.
                Sawyer.safe.i(
                    TAG,
                    "Skipped event tracking for ${event.screen.screenName}" +
                        " and action ${event.action.actionName} as it is a user only event "
                )
            }

            // The UI and operational branches build the same chain and differ only in whether the
            // builder comes from ui() or operational().
            DeviceComplianceEventType.UI -> {
                screenTracker.ui()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(newAttributes)
                    .setTags(tags)
                    .log()
            }

            DeviceComplianceEventType.OPERATIONAL -> {
                screenTracker.operational()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(newAttributes)
                    .setTags(tags)
                    .log()
            }

            // Screen events send only the merged attributes and tags; the event's action, subject
            // and subject id are left out.
            DeviceComplianceEventType.SCREEN -> {
                screenTracker.log(newAttributes, tags)
            }
        }
    }
}
