/*
 * Turns app trust events into anonymous analytics calls on one screen tracker. The task helpers
 * build attribute maps keyed by task id, adding error text and code for failures, then pass them
 * through trackPlatformEvent, which adds the product tag. trackAnonymousEvent copies the
 * attributes into a fresh map and picks the tracker call by event type. Screen events log only
 * attributes and tags. UI and operational events also send the action, subject and subject id.
 * Track events are only written to the log.
 */
package com.atlassian.mobilekit.apptrust.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

internal class AppTrustAnalytics(private val tracker: AtlassianAnonymousTracking) {

    /**
     * Returns a new mutable map, which is empty for null or empty input, so a caller's own map is
     * never handed to the tracker.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any>?): MutableMap<String, Any> {
        val attributes = mutableMapOf<String, Any>()

        if (!newAttributes.isNullOrEmpty()) {
            newAttributes?.let { attributes.putAll(it) }
        }
        return attributes
    }

    fun taskStart(
        event: AppTrustAnalyticEvent,
        taskId: AppTrustTaskId
    ) {
        trackPlatformEvent(event, mapOf(PROP_TASK_ID to taskId.id))
    }

    fun taskSuccess(
        event: AppTrustAnalyticEvent,
        taskId: AppTrustTaskId,
        map: Map<String, Any> = emptyMap()
    ) {
        // The task id is put in first, so a caller map that also has a taskId key overwrites it.
        val enrichedAttributes = mutableMapOf<String, Any>().apply {
            put(PROP_TASK_ID, taskId.id)
            putAll(map)
        }

        trackPlatformEvent(event, enrichedAttributes)
    }

    fun taskFail(
        event: AppTrustAnalyticEvent,
        taskId: AppTrustTaskId,
        errorMessage: String? = null,
        errorCode: Int? = null
    ) {
        val attributes = mutableMapOf<String, Any>().apply {
            put(PROP_TASK_ID, taskId.id)
            // Null error fields are left out rather than stored, because the map holds only
            // non-null values.
            if (errorMessage != null) put(PROP_ERROR_STR, errorMessage)
            if (errorCode != null) put(PROP_ERROR_CODE, errorCode)
        }

        trackPlatformEvent(event, attributes)
    }

    /**
     * This is public so callers can log events without a task id; a null attributes map becomes an
     * empty one downstream.
     */
    fun trackPlatformEvent(
        event: AppTrustAnalyticEvent,
        attributes: Map<String, Any>? = emptyMap()
    ) {
        trackAnonymousEvent(
            event = event,
            attributes = attributes,
            tags = listOf(ANALYTICS_PRODUCT_TAG)
        )
    }

    private fun trackAnonymousEvent(
        event: AppTrustAnalyticEvent,
        attributes: Map<String, Any>?,
        tags: List<String> = emptyList(),
    ) {
        val action = event.action
        val actionSubject = event.actionSubject

        val mergedAttributes = mergeAttributes(attributes)

        // Every event is sent under the same screen name, whatever its action or type.
        with(tracker.screenTracker(APP_TRUST_SCREEN_NAME)) {
            when (event.type) {
                AppTrustAnalyticEventType.SCREEN ->
                    log(attributes = mergedAttributes, tags = tags)

                AppTrustAnalyticEventType.UI ->
                    ui()
                        .action(actionName = action.actionName, actionSubject = actionSubject.subjectName)
                        .setSubjectId(subjectId = event.actionSubjectId.subjectId)
                        .setAttributes(attributes = mergedAttributes)
                        .setTags(tags = tags)
                        .log()

                AppTrustAnalyticEventType.TRACK -> {
                    Sawyer.safe.i(
                        TAG,
                        "Skipped event tracking for $APP_TRUST_SCREEN_NAME and " +
                            "action ${action.actionName} as it is a user only event "
                    )
                }

                AppTrustAnalyticEventType.OPERATIONAL ->
                    operational()
                        .action(actionName = action.actionName, actionSubject = actionSubject.subjectName)
                        .setSubjectId(subjectId = event.actionSubjectId.subjectId)
                        .setAttributes(attributes = mergedAttributes)
                        .setTags(tags = tags)
                        .log()
            }
        }
    }

    companion object {
        const val TAG = "AppTrustAnalytics"
        const val ANALYTICS_PRODUCT_TAG = "mobilekit"
        const val APP_TRUST_SCREEN_NAME = "mobileAppTrustLib"

        const val PROP_TASK_ID = "taskId"
        const val PROP_ERROR_STR = "error_str"
        const val PROP_ERROR_CODE = "error_code"
        const val PROP_FROM_CACHE = "fromCache"
        const val PROP_HASHED_NONCE = "hashedNonce"
    }
}
