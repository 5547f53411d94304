/*
 * Sends device policy analytics through an anonymous tracker. Callers build a
 * DevicePolicyCoreEvent and call trackPlatformEvent. That method adds the product tag and passes
 * the event to trackAnonymousEvent. trackAnonymousEvent copies the attributes, opens a screen
 * tracker for the event's screen name, then logs in a way chosen by the event type. The companion
 * holds a log tag, attribute key constants and the product tag.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import javax.inject.Inject

internal class DevicePolicyCoreAnalytics @Inject constructor(
    private val tracker: AtlassianAnonymousTracking
) {

    /**
     * Copies the given map into a new mutable map; null or empty input gives an empty map, so the
     * builders below never receive null.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any>?): Map<String, Any> {
        val mutableAttributes: MutableMap<String, Any> = mutableMapOf()
        if (newAttributes.isNullOrEmpty().not()) {
            mutableAttributes.putAll(newAttributes as Map<String, Any>)
        }
        return mutableAttributes
    }

    /**
     * Every event sent through here is tagged with ANALYTICS_PRODUCT_TAG; attributes default to an
     * empty map.
     */
    fun trackPlatformEvent(event: DevicePolicyCoreEvent, attributes: Map<String, Any> = emptyMap()) {
        trackAnonymousEvent(
            event = event,
            attributes = attributes,
            tags = listOf(ANALYTICS_PRODUCT_TAG)
        )
    }

    @Suppress("LongMethod")
    private fun trackAnonymousEvent(
        event: DevicePolicyCoreEvent,
        attributes: Map<String, Any>,
        tags: List<String> = emptyList()
    ) {
        val urcAttributes = mergeAttributes(attributes)

        val trackingEvent: AtlassianScreenTracking = tracker.screenTracker(event.screenName)

        when (event.eventType) {
            // The operational and UI branches differ only in which builder they start from; both
            // send the action, subject, subject id, merged attributes and tags.
            DevicePolicyCoreEventType.OPERATIONAL -> {
                trackingEvent.operational()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(urcAttributes)
                    .setTags(tags)
                    .log()
            }
            // Screen events log only the screen name and tags; the action, subject id and
            // attributes are not sent.
            DevicePolicyCoreEventType.SCREEN -> {
                trackingEvent.log(tags = tags)
            }
            DevicePolicyCoreEventType.UI -> {
                trackingEvent.ui()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(urcAttributes)
                    .setTags(tags)
                    .log()
            }
            // TRACK events are never sent through the anonymous tracker; they only produce a local
            // info log line.
            DevicePolicyCoreEventType.TRACK -> {
                Sawyer.safe.i(
                    TAG,
                    "Skipped event tracking for ${event.screenName}" +
                        " and action ${event.action.actionName} as it is a user only event "
                )
                // not tracking anonymous events
            }
        }
    }

    companion object {
        const val TAG = "DevicePolicyCoreAnalytics"
        const val POLICY_ARI_KEY = "policyAri"
        const val EVENT_TYPE_KEY = "event"
        const val UPDATED_AT_KEY = "updatedAt"
        const val CREATED_AT_KEY = "createdAt"
        const val CONTENT_KEY = "content"
        internal const val ANALYTICS_PRODUCT_TAG = "mobilekit"
        internal const val ERROR_STR= "error_str"
        internal const val ERROR_CODE= "error_code"
    }
}
