/*
 * Sends actions-and-decisions analytics events built from an AnalyticsConfig: each public method
 * gathers item and list attributes and hands them to track, which picks the context tracker for
 * the event type, merges in the constant package attributes and tags, and logs the event.
 */
package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking

class ActionsDecisionsAnalyticsTracker(private val config: AnalyticsConfig) {

    private companion object {
        private val CONSTANT_ATTRIBUTES: Map<String, String> = mapOf(
            "packageVersion" to "19.2.0",
            "packageName" to "actions-decisions"
        )
        private val CONSTANT_TAGS = listOf("fabricElements")
    }

    /**
     * Each type holds the function that picks the matching context tracker from an
     * AnalyticsContextProvider.
     */
    enum class EventType(
        val contextTracking: (AnalyticsContextProvider) -> AtlassianContextTracking
    ) {
        // User interface contexts
        UI({ it.uiContext() }),
        // Operational contexts
        OPS({ it.operationalContext() }),
        // Tracking contexts
        TRACK({ it.trackContext() })
    }

    private val listContext = config.listContext

    /**
     * Sent as a UI event with action "checked" or "unchecked" and actionSubject "action"; no
     * subject id is set.
     */
    fun trackActionChecked(checked: Boolean) {
        val attributes = mapOf(
            "containerAri" to config.containerAri,
            "objectAri" to config.objectAri,
            "localId" to config.localId,
            "listLocalId" to listContext.listLocalId,
            "userContext" to config.userContext.toString(),
            "position" to listContext.itemPosition,
            "listSize" to listContext.listSize
        )
        track(
            EventType.UI,
            action = if (checked) "checked" else "unchecked",
            actionSubject = "action",
            subjectId = null,
            attributes = attributes
        )
    }

    fun trackActionInserted() {
        trackInsertedDeleted("inserted", "action")
    }

    fun trackActionDeleted() {
        trackInsertedDeleted("deleted", "action")
    }

    fun trackDecisionInserted() {
        trackInsertedDeleted("inserted", "decision")
    }

    fun trackDecisionDeleted() {
        trackInsertedDeleted("deleted", "decision")
    }

    /**
     * Insert and delete events are TRACK events on actionSubject "text", with "action" or
     * "decision" as subject id and an extra inputMethod attribute of "button".
     */
    private fun trackInsertedDeleted(action: String, subjectId: String) {
        val attributes = mapOf(
            "inputMethod" to "button",
            "containerAri" to config.containerAri,
            "objectAri" to config.objectAri,
            "localId" to config.localId,
            "listLocalId" to listContext.listLocalId,
            "userContext" to config.userContext.toString(),
            "position" to listContext.itemPosition,
            "listSize" to listContext.listSize
        )
        track(
            EventType.TRACK,
            action = action,
            actionSubject = "text",
            subjectId = subjectId,
            attributes = attributes
        )
    }

    private fun track(
        event: EventType,
        action: String,
        actionSubject: String,
        subjectId: String?,
        attributes: Map<String, Any>
    ) {
        // In attributes + CONSTANT_ATTRIBUTES the right-hand map wins on a key clash, so
        // packageName and packageVersion can't be overridden by the caller's attributes; the
        // subject id is set only when it is non-null.
        event.contextTracking(config.analyticsContextProvider)
            .action(action, actionSubject)
            .setAttributes(attributes + CONSTANT_ATTRIBUTES)
            .setTags(CONSTANT_TAGS)
            .apply { subjectId?.let { setSubjectId(it) } }
            .log()
    }
}
