package com.atlassian.mobilekit.module.mentions

import com.atlassian.mobilekit.elements.typeahead.nextgen.SelectionSource
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

internal class MentionsTypeaheadAnalyticsTracker(analyticsContextProvider: AnalyticsContextProvider) :
    TypeaheadAnalyticsTracker<MentionTypeaheadEntry>() {

    private val fixedTags = listOf("fabricElements")

    /**
     * These match the other mentions tracker's constants, plus typeaheadVersion.
     */
    private val fixedAttributes =
        mapOf(
            "packageVersion" to "19.2.0",
            "packageName" to "mentions",
            "typeaheadVersion" to "2.0"
        )

    private val tracker: AnalyticsTracker =
        AnalyticsTracker(
            analyticsContextProvider = analyticsContextProvider,
            fixedAttributes = fixedAttributes,
            fixedTags = fixedTags
        )

    /**
     * Each non-null assignment logs an "invoked" event, even when the same id is assigned again.
     * Assigning null logs nothing.
     */
    override var sessionId: String? = null
        set(value) {
            field = value
            value?.let { trackSessionStarted(it) }
        }

    private fun trackSessionStarted(sessionId: String) {
        tracker.track(
            eventType = EventType.UI,
            action = "invoked",
            actionSubject = "mentionTypeahead",
            attributes = mapOf(
                "sessionId" to sessionId
            )
        )
    }

    /**
     * Tracks the selection of an item.
     *
     * [sessionId] The id of the searching session that the item was selected from.
     * [position] The position of the item that was selected.
     * [duration] The duration since the session was started.
     * [query] The query that was resolved when the item was selected.
     * [selectionSource] The source that the item was selected from.
     * [item] The selected item.
     */
    override fun onItemSelected(
        sessionId: String,
        position: Int,
        duration: Long,
        query: String,
        selectionSource: SelectionSource,
        item: MentionTypeaheadEntry
    ) {
        // An exhaustive expression, so a new SelectionSource value fails to compile until it gets
        // an action here.
        val action =
            when (selectionSource) {
                SelectionSource.CLICK -> "clicked"
                SelectionSource.ENTER -> "pressed"
            }

        // Common attributes are added last and win on key clashes; none overlap today.
        tracker.track(
            eventType = EventType.UI,
            action = action,
            actionSubject = "mentionTypeahead",
            attributes = mapOf(
                "position" to position,
                "accessLevel" to item.mention.accessLevel.toString(),
                "userType" to item.mention.userType.toString(),
                "userId" to item.mention.id
            ) + commonAttributes(sessionId, query, duration)

        )
    }

    /**
     * Tracks the rendering of the typeahead results.
     *
     * [sessionId] The id of the searching session that the rendered response came from.
     * [query] The query that triggered the session.
     * [duration] The duration since the session was started.
     * [items] The list of items rendered in the panel.
     */
    override fun onRenderedResults(
        sessionId: String,
        query: String,
        duration: Long,
        items: List<MentionTypeaheadEntry>
    ) {
        // Ids keep the rendered order, so each list index matches the panel position.
        val userIds = items.map { it.mention.id }

        tracker.track(
            eventType = EventType.OPS,
            action = "rendered",
            actionSubject = "mentionTypeahead",
            attributes = mapOf(
                "userIds" to userIds
            ) + commonAttributes(sessionId, query, duration)
        )
    }

    /**
     * Tracks the cancellation of a session.
     *
     * [sessionId] The id of the searching session that was cancelled.
     * [duration] The duration since the session was started.
     * [query] The query used by the cancelled session.
     */
    override fun onCancelled(
        sessionId: String,
        duration: Long,
        query: String
    ) {
        tracker.track(
            eventType = EventType.UI,
            action = "cancelled",
            actionSubject = "mentionTypeahead",
            attributes =
            commonAttributes(sessionId, query, duration)
        )
    }

    /**
     * Only the query's shape is sent, never its text. For example, "jo sm" gives queryLength 5 and
     * spaceInQuery true. Only the space character counts, not tabs.
     */
    private fun commonAttributes(
        sessionId: String,
        query: String,
        duration: Long
    ) = mapOf(
        "sessionId" to sessionId,
        "duration" to duration,
        "queryLength" to query.length,
        "spaceInQuery" to query.contains(' ')
    )
}
