/*
 * Sends device integrity events to the anonymous tracker, choosing the tracker call from each
 * event's type. The only public entry point, trackPlatformEvent, adds the product tag and hands
 * off to trackAnonymousEvent. That method copies the attributes into a new map and gets a screen
 * tracker for the event's screen name. SCREEN events are logged with attributes and tags, UI and
 * OPERATIONAL events are built as action events, and TRACK events are never sent: they only write
 * a local log line.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

/**
 * Sends device integrity events with their attributes and tags through an anonymous tracker.
 */
class DeviceIntegrityAnalytics(
    private val tracker: AtlassianAnonymousTracking
) {

    /**
     * ERROR_CODE, ERROR_STR and ERROR_REASON are keys for error details that callers can put in
     * the attributes map. TAG labels this class's log lines, and ANALYTICS_PRODUCT_TAG is added to
     * every platform event.
     */
    companion object {
        const val ERROR_CODE = "error_code"
        const val ERROR_STR = "error_str"
        const val ERROR_REASON = "error_reason"
        const val TAG = "DeviceIntegrityAnalytics"
        const val ANALYTICS_PRODUCT_TAG = "mobilekit"
    }

    /**
     * Returns a new mutable map in every case, so the tracker never receives the caller's map; a
     * null or empty input gives an empty map.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any>?): MutableMap<String, Any> {
        val mergedAttributes = mutableMapOf<String, Any>()
        if (!newAttributes.isNullOrEmpty()) {
            mergedAttributes.putAll(newAttributes)
        }
        return mergedAttributes
    }

    /**
     * Tracks [event] with the given [attributes].
     *
     * @param event: represents a given event to track
     * @param attributes: Map of any attributes to be added with the event. Defaults to an empty map
     */
    fun trackPlatformEvent(
        event: DeviceIntegrityEvent,
        attributes: Map<String, Any>? = mapOf()
    ) {
        // Every event tracked here carries exactly one tag, "mobilekit".
        trackAnonymousEvent(event, attributes, listOf(ANALYTICS_PRODUCT_TAG))
    }

    private fun trackAnonymousEvent(
        event: DeviceIntegrityEvent,
        attributes: Map<String, Any>?,
        tags: List<String> = listOf()
    ) {
        val completeAttributes = mergeAttributes(attributes)
        // The screen name chosen by the event decides which screen the logged event is attributed
        // to.
        val screenTracker = tracker.screenTracker(event.screenName)
        // Covers the four event types; a type added to the enum gets no handling until a branch is
        // added here.
        when (event.eventType) {
            // Screen events send only attributes and tags; the event's action, subject and subject
            // id are not sent.
            DeviceIntegrityEventType.SCREEN -> screenTracker.log(completeAttributes, tags)
            // For example, getRemoteIntegrityErrorUIEvent("login") is logged on screen "login"
            // with action "shown" and subject "error".
            DeviceIntegrityEventType.UI -> screenTracker.ui()
                .action(event.action.actionName, event.actionSubject.subjectName)
                .setSubjectId(event.actionSubjectId.subjectId)
                .setAttributes(completeAttributes)
                .setTags(tags)
                .log()
            // Nothing reaches the tracker for TRACK events; only an info log line naming the
            // screen and action is written.
            DeviceIntegrityEventType.TRACK -> Sawyer.safe.i(TAG, "Skipped event tracking for ${event.screenName} and action ${event.action.actionName} as it is a user only event ")
            // Built the same way as the UI branch, but through the operational builder.
            DeviceIntegrityEventType.OPERATIONAL -> screenTracker.operational()
                .action(event.action.actionName, event.actionSubject.subjectName)
                .setSubjectId(event.actionSubjectId.subjectId)
                .setAttributes(completeAttributes)
                .setTags(tags)
                .log()
        }
    }
}
