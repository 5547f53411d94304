/*
 * Turns a LocalAuthEvent plus optional attributes into a call on the anonymous tracker. trackEvent
 * adds the mobilekit tag, then the event's screen name selects a screen tracker, and the event
 * type picks the path: SCREEN logs tags only, while UI and OPERATIONAL build an action and attach
 * subject id, attributes and tags.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

import com.atlassian.mobilekit.authentication.localauth.OpenClassDebug
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

@OpenClassDebug
internal class LocalAuthAnalytics(
    private val tracker: AtlassianAnonymousTracking,
) {

    companion object {
        /**
         * Attribute keys and a log tag; this class itself reads only ANALYTICS_PRODUCT_TAG.
         */
        internal const val PROP_ERROR_CODE = "error_code"
        internal const val PROP_ERROR_TEXT = "error_str"
        internal const val PROP_IS_TRANSPARENT = "isTransparent"
        internal const val PROP_IS_AVAILABLE = "isAvailable"
        internal const val PROP_BIOMETRIC_DIALOG_NOT_DISPLAYED = "dialog_missing"
        internal const val PROP_IS_LOCK_DOWN = "isLockDown"
        internal const val ANALYTICS_PRODUCT_TAG = "mobilekit"
        internal const val TAG = "LocalAuthAnalytics"
    }

    /**
     * Passing null or keeping the default both end up as an empty attribute map. For example,
     * retryClicked logs ui action clicked/button with subject id retryLocalAuthentication and tags
     * [mobilekit].
     */
    internal fun trackEvent(
        localAuthEvent: LocalAuthEvent,
        attributes: Map<String, Any>? = emptyMap(),
    ) {
        trackAnonymousEvent(localAuthEvent, attributes, listOf(ANALYTICS_PRODUCT_TAG))
    }

    /**
     * Always returns a new mutable map, so the caller's map is never handed to the tracker.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any>?) = mutableMapOf<String, Any>().apply {
        if (!newAttributes.isNullOrEmpty()) {
            putAll(newAttributes)
        }
    }

    private fun trackAnonymousEvent(
        localAuthEvent: LocalAuthEvent,
        attributes: Map<String, Any>?,
        tags: List<String> = emptyList(),
    ) {
        val attributesToLog = mergeAttributes(attributes)
        val analyticsClient = tracker.screenTracker(localAuthEvent.screen.screenName)
        when (localAuthEvent.eventType) {
            // Attributes are dropped here; screen events log only their tags.
            LocalAuthEventType.SCREEN -> analyticsClient.log(tags = tags)
            LocalAuthEventType.UI -> analyticsClient.ui()
                .action(localAuthEvent.action.actionName, localAuthEvent.actionSubject.subjectName)
                .setSubjectId(localAuthEvent.actionSubjectId.subjectId)
                .setAttributes(attributesToLog)
                .setTags(tags)
                .log()

            LocalAuthEventType.OPERATIONAL -> analyticsClient.operational()
                .action(localAuthEvent.action.actionName, localAuthEvent.actionSubject.subjectName)
                .setSubjectId(localAuthEvent.actionSubjectId.subjectId)
                .setAttributes(attributesToLog)
                .setTags(tags)
                .log()
        }
    }
}
