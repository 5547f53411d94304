/*
 * Sends mention analytics events (inserted, clicked, deleted) through an optional
 * AnalyticsContextProvider and keeps a session id. Each public track method builds a map of
 * userId, user context and access level. It then hands that map to track, which picks a context by
 * event type, appends the constant attributes and tags, sets the subject id if given, and logs.
 * Trigger calls record timing and the query, and start a new session only on the first trigger.
 */
package com.atlassian.mobilekit.module.mentions

import android.os.SystemClock
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import java.util.UUID

/**
 * The clock defaults to elapsed time since boot and the id generator to a random UUID string. Both
 * can be replaced through the constructor.
 */
internal class MentionsAnalyticsTracker @JvmOverloads constructor(
    private val analyticsContextProvider: AnalyticsContextProvider?,
    private val currentTimeMillis: () -> Long = SystemClock::elapsedRealtime,
    private val generateUuid: () -> String = { UUID.randomUUID().toString() }
) {
    private companion object {
        const val SUBJECT_MENTION_TYPEAHEAD = "mentionTypeahead"

        val CONSTANT_ATTRIBUTES = mapOf(
            "packageVersion" to "19.2.0",
            "packageName" to "mentions"
        )

        val CONSTANT_TAGS = listOf("fabricElements")
    }

    private enum class EventName(private val value: String) {
        TRIGGERED("trigger.shortcut"),
        RENDERED("rendered"),
        INSERTED("insert"),
        CANCELLED("cancelled");

        /**
         * Produces the full event name, e.g. INSERTED gives
         * "atlassian.fabric.mention.picker.insert".
         */
        override fun toString(): String = "atlassian.fabric.mention.picker." + value
    }

    private var userContext: UserContext = UserContext.NEW

    // Gets a fresh id at construction and is replaced once more on the first trigger. Later
    // triggers keep it.
    var sessionId: String = generateUuid()
        private set

    private var lastTriggerMillis: Long = 0
    private var initialTriggerMillis: Long = 0
    private var mentionHasTriggered = false
    private var lastQuery: String = ""

    fun setUserContext(userContext: UserContext) {
        this.userContext = userContext
    }

    fun trackMentionTriggered(query: String) {
        lastTriggerMillis = currentTimeMillis()
        lastQuery = query
        // mentionHasTriggered is never cleared in this class, so only the first call sets
        // initialTriggerMillis and a new sessionId. Every call updates lastTriggerMillis and
        // lastQuery.
        if (!mentionHasTriggered) {
            mentionHasTriggered = true
            initialTriggerMillis = lastTriggerMillis
            sessionId = generateUuid()
        }
    }

    fun trackMentionInserted(userId: String, accessLevel: Mention.AccessLevel?, insertType: InsertType) {
        val attributes = mentionsAttributes(userId, userContext, accessLevel)
        track(EventType.TRACK, "inserted", "mention", insertType.toString(), attributes)
    }

    fun trackMentionClicked(userId: String, accessLevel: Mention.AccessLevel?) {
        // Clicks always report DOCUMENT, whatever was passed to setUserContext.
        val attributes = mentionsAttributes(userId, UserContext.DOCUMENT, accessLevel)
        track(EventType.UI, "clicked", "mention", null, attributes)
    }

    fun trackMentionDeleted(userId: String, accessLevel: Mention.AccessLevel?) {
        val attributes = mentionsAttributes(userId, userContext, accessLevel)
        track(EventType.TRACK, "deleted", "mention", null, attributes)
    }

    // A null access level is reported as NONE, e.g. ("u1", EDIT, null) gives userContext "edit"
    // and accessLevel from Mention.AccessLevel.NONE.
    private fun mentionsAttributes(
        userId: String,
        userContext: UserContext,
        accessLevel: Mention.AccessLevel?
    ) = mapOf(
        "userId" to userId,
        "userContext" to userContext.toString(),
        "accessLevel" to (accessLevel ?: Mention.AccessLevel.NONE).toString()
    )

    enum class InsertType(private val value: String) {
        TYPEAHEAD("typeahead"),
        EXTERNAL_PROMPT("externalPrompt");

        // The camelCase value is what track receives as the subject id for inserts.
        override fun toString(): String = value
    }

    private fun track(
        eventType: EventType,
        action: String,
        actionSubject: String,
        actionSubjectId: String?,
        attributes: Map<String, Any>
    ) {

        // With no provider nothing is logged. Constant attributes are added on the right of the
        // plus, so they win over any caller key with the same name.
        analyticsContextProvider?.let { contextProvider ->
            val context = eventType.contextTracking(contextProvider)
                .action(action, actionSubject)
                .setAttributes(attributes + CONSTANT_ATTRIBUTES)
                .setTags(CONSTANT_TAGS)
            // Only inserts pass a subject id, such as "typeahead" or "externalPrompt".
            actionSubjectId?.let { context.setSubjectId(it) }
            context.log()
        }
    }

    // Each entry holds a reference to the provider method that creates its kind of tracking
    // context.
    private enum class EventType(val contextTracking: AnalyticsContextProvider.() -> AtlassianContextTracking) {
        OPS(AnalyticsContextProvider::operationalContext),
        UI(AnalyticsContextProvider::uiContext),
        TRACK(AnalyticsContextProvider::trackContext)
    }
}
