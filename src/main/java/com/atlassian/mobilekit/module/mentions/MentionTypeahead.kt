package com.atlassian.mobilekit.module.mentions

import android.content.Context
import android.text.Editable
import android.view.View
import com.atlassian.mobilekit.elements.typeahead.Typeahead
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent

/**
 * This class is responsible for handling the mention typeahead functionality.
 *
 * A MentionTypeahead is one-to-one with a single EditText instance, it is not meant to be shared between EditText's.
 */
class MentionTypeahead constructor(
    context: Context,
    anchorView: View,
    mentionProvider: MentionProvider,
    analyticsContextProvider: AnalyticsContextProvider? = null
) : Typeahead<Mention> {

    /**
     * Each instance builds its own hub, which keeps the one-editor-per-hub rule.
     */
    private val mentionHub: MentionHub =
        MentionHub(context, anchorView, mentionProvider, analyticsContextProvider)

    override fun onAttach(listener: TypeaheadListener) {
        // Binds the hub to the listener's editor. Matching and selection need this first.
        mentionHub.onAttach(listener.getEditorView())
    }

    override fun checkForMatches(changedEvent: SelectionChangedEvent): Boolean {
        return mentionHub.checkForMatches(changedEvent)
    }

    override fun onObjectSelected(model: Mention) {
        mentionHub.onObjectSelected(model)
    }

    override fun onInputChanged() {
        // no-op
    }

    override fun onDetach() {
        mentionHub.onDetach()
    }

    fun selfMention(predicate: (accountId: String) -> Boolean): MentionTypeahead {
        // Replaces any earlier predicate and returns this for chaining.
        return this.apply { mentionHub.setSelfMention { predicate(it) } }
    }

    fun mentionEnabledListener(listener: MentionEnabledListener): MentionTypeahead {
        return this.apply {
            // Replaces any earlier listener. It receives (true, false) when the picker opens,
            // (false, true) after a pick, and (false, false) otherwise.
            mentionHub.setMentionEnabledListener { isEnabled, mentionInserted ->
                listener.onMentionEnabledChanged(isEnabled, mentionInserted)
            }
        }
    }

    /**
     * Inserts a mention into an [Editable] object
     */
    fun insertMention(context: Context, editable: Editable, selectionStart: Int, mention: Mention) {
        mentionHub.insertMention(context, editable, selectionStart, mention)
    }

    /**
     * Handles the back key; returns true when it closed the mention picker
     */
    fun onBackKey(): Boolean {
        return mentionHub.onBackKey()
    }

    fun setUserContext(userContext: UserContext) {
        mentionHub.setUserContext(userContext)
    }

    /**
     * Listener for mention enabled state change
     */
    interface MentionEnabledListener {
        /**
         * Invoked when mention picker is getting enabled/disabled
         *
         * @param enabled is true only when mention picker is visible
         * @param wasMentionInserted is true only when a mention is selected from the picker
         */
        fun onMentionEnabledChanged(enabled: Boolean, wasMentionInserted: Boolean)
    }

    companion object {
        /**
         * Same value as MentionHub.MENTION_PREFIX.
         */
        const val MENTION_PREFIX: String = "@"
    }
}
