/*
 * Reports emoji typeahead and emoji picker interactions as analytics events through one
 * AnalyticsTracker, which is built with fixed tags and package attributes. The typeahead callbacks
 * override TypeaheadAnalyticsTracker and share session, duration and query attributes from
 * typeaheadCommonAttributes. The picker methods share one Stopwatch, so trackPickerOpen should run
 * first: it starts the timers that trackPickerClose and trackEmojiClickInPicker read. Skin-tone
 * attributes are derived from the emoji id by matching the SKIN_TONES code points.
 */
package com.atlassian.mobilekit.module.emoji

import android.os.SystemClock
import com.atlassian.mobilekit.elements.typeahead.nextgen.SelectionSource
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.mobilekit.fabric.analytics.notNullMapOf
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

/**
 * The clock parameter defaults to SystemClock.elapsedRealtime and only feeds the Stopwatch, so a
 * test can pass a fake clock to control reported durations.
 */
class EmojiAnalyticsTracker @JvmOverloads constructor(analyticsContextProvider: AnalyticsContextProvider, currentTimeMillis: () -> Long = SystemClock::elapsedRealtime) : TypeaheadAnalyticsTracker<Emoji>() {
    /**
     * Assigning any non-null id, even the same one again, sends an "invoked" event for that
     * session. Assigning null clears the id and sends nothing.
     */
    override var sessionId: String? = null
        set(value) {
            field = value
            value?.let {
                trackSessionStarted(it)
            }
        }

    private val fixedTags = listOf("fabricElements")
    private val fixedAttributes = mapOf(
        "packageVersion" to "19.2.0",
        "packageName" to "emoji"
    )

    private val tracker = AnalyticsTracker(analyticsContextProvider, fixedAttributes, fixedTags)
    /**
     * Keeps start times under the LABEL_ keys, shared by all picker methods.
     */
    private val stopwatch = Stopwatch(currentTimeMillis)

    private fun trackSessionStarted(sessionId: String) {
        tracker.track(
            eventType = EventType.UI,
            action = "invoked",
            actionSubject = "emojiTypeahead",
            attributes = mapOf(
                "sessionId" to sessionId
            )
        )
    }

    override fun onItemSelected(
        sessionId: String,
        position: Int,
        duration: Long,
        query: String,
        selectionSource: SelectionSource,
        item: Emoji
    ) {
        // The selection source picks the verb: a click reports "clicked" and the enter key reports
        // "pressed".
        val action = when (selectionSource) {
            SelectionSource.CLICK -> "clicked"
            SelectionSource.ENTER -> "pressed"
        }

        tracker.track(
            eventType = EventType.UI,
            action = action,
            actionSubject = "emojiTypeahead",
            attributes = notNullMapOf(
                "position" to position,
                "baseEmojiId" to baseId(item),
                "type" to item.type.label.lowercase(),
                "skinToneModifier" to skinToneModifier(item)
            ) + typeaheadCommonAttributes(sessionId, query, duration)
        )
    }

    override fun onRenderedResults(
        sessionId: String,
        query: String,
        duration: Long,
        items: List<Emoji>
    ) {
        tracker.track(
            eventType = EventType.OPS,
            action = "rendered",
            actionSubject = "emojiTypeahead",
            attributes = mapOf(
                "emojiIds" to items.map { it.id }
            ) + typeaheadCommonAttributes(sessionId, query, duration)
        )
    }

    override fun onCancelled(
        sessionId: String,
        duration: Long,
        query: String
    ) {
        tracker.track(
            eventType = EventType.UI,
            action = "cancelled",
            actionSubject = "emojiTypeahead",
            attributes = typeaheadCommonAttributes(sessionId, query, duration)
        )
    }

    /**
     * Example: query "thumbs up" gives queryLength 9 and spaceInQuery true.
     */
    private fun typeaheadCommonAttributes(sessionId: String, query: String, duration: Long) = mapOf(
        "sessionId" to sessionId,
        "duration" to duration,
        "queryLength" to query.length,
        "spaceInQuery" to query.contains(' '),
        "typeaheadVersion" to "2.0"
    )

    /**
     * Restarts both timers, so close and first-click durations count from this open.
     */
    fun trackPickerOpen() {
        stopwatch.recordStartEvent(LABEL_PICKER)
        stopwatch.recordStartEvent(LABEL_EMOJI_CLICK)
        tracker.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "emojiPicker"
        )
    }

    fun trackPickerClose() {
        val duration = stopwatch.elapsedTimeSince(LABEL_PICKER)
        // A zero elapsed time sends no "closed" event.
        if (duration == 0L) {
            return
        }
        tracker.track(
            eventType = EventType.UI,
            action = "closed",
            actionSubject = "emojiPicker",
            attributes = mapOf(
                "duration" to duration
            )
        )
    }

    fun trackEmojiClickInPicker(clickedEmoji: Emoji, parentEmoji: Emoji? = null) {
        // The parent is reported as the base only when it differs from the clicked emoji. Clicking
        // the parent itself, or passing no parent, leaves baseEmojiId null.
        val baseEmoji = if (clickedEmoji.id != parentEmoji?.id) {
            parentEmoji
        } else {
            null
        }

        // The elapsed time is read before the timer restarts. The first click reports time since
        // the open, and each later click reports time since the previous click.
        val duration = stopwatch.elapsedTimeSince(LABEL_EMOJI_CLICK)
        stopwatch.recordStartEvent(LABEL_EMOJI_CLICK)

        tracker.track(
            eventType = EventType.UI,
            action = "clicked",
            source = "emojiPicker",
            actionSubject = "emoji",
            attributes = notNullMapOf(
                "emojiId" to clickedEmoji.id,
                "baseEmojiId" to baseEmoji?.id,
                "skinToneModifier" to skinToneModifier(clickedEmoji),
                "category" to clickedEmoji.category.label.lowercase(),
                "duration" to duration,
                "type" to clickedEmoji.type.label.lowercase()
            )
        )
    }

    fun trackCategoryClickInPicker(category: Category) {
        tracker.track(
            eventType = EventType.UI,
            action = "clicked",
            source = "emojiPicker",
            actionSubject = "category",
            attributes = mapOf(
                "category" to category.label.lowercase()
            )
        )
    }

    fun trackBackspaceButtonClickInPicker(longPress: Boolean) {
        tracker.track(
            eventType = EventType.UI,
            action = "clicked",
            source = "button",
            actionSubject = "emojiBackspaceButton",
            attributes = mapOf(
                "longpress" to longPress
            )
        )
    }

    /**
     * Returns the id with any skin-tone code points removed, so a skin-toned variant reports its base id.
     */
    private fun baseId(emoji: Emoji): String {
        // Example: id "1f44d-1f3fb" splits into "1f44d" and "1f3fb", drops the SKIN_TONES key, and
        // yields "1f44d". An id without a skin-tone part comes back unchanged.
        return emoji.id.split("-").filterNot { it in SKIN_TONES.keys }.joinToString("-")
    }

    private fun skinToneModifier(emoji: Emoji): String? {
        // findAnyOf returns the first skin-tone key found anywhere in the id, so "1f44d-1f3fd"
        // maps to "medium".
        val skinTone = emoji.id.findAnyOf(SKIN_TONES.keys)?.second
        return if (skinTone != null) {
            SKIN_TONES[skinTone]
        } else if (emoji.hasSkinVariants()) {
            "default"
        } else {
            null
        }
    }

    fun trackSkinToneSelectorOpen(clickedEmoji: Emoji, parentEmoji: Emoji) {
        tracker.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "emojiSkintoneSelector",
            attributes = notNullMapOf(
                "baseEmojiId" to parentEmoji.id,
                "skinToneModifier" to skinToneModifier(clickedEmoji)
            )
        )
    }

    fun trackEmojiClickInSkinToneSelector(clickedEmoji: Emoji, parentEmoji: Emoji) {
        tracker.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "emojiSkintoneSelector",
            attributes = notNullMapOf(
                "baseEmojiId" to parentEmoji.id,
                "skinToneModifier" to skinToneModifier(clickedEmoji)
            )
        )
    }

    fun trackSkinToneSelectorCancel() {
        tracker.track(
            eventType = EventType.UI,
            action = "cancelled",
            actionSubject = "emojiSkintoneSelector"
        )
    }

    companion object {
        /**
         * These are the Stopwatch keys; the picker timer and the click timer run independently.
         */
        private const val LABEL_PICKER = "LABEL_PICKER"
        private const val LABEL_EMOJI_CLICK = "LABEL_EMOJI_CLICK"

        // Skin tone modifier code points mapped to their analytics names
        private val SKIN_TONES = mapOf(
            "1f3fb" to "light",
            "1f3fc" to "mediumLight",
            "1f3fd" to "medium",
            "1f3fe" to "mediumDark",
            "1f3ff" to "dark"
        )
    }
}
