/*
 * Connects an editor's text to an emoji picker popup. On each selection change it looks at the
 * text before the cursor for a query that starts with a colon, passes the query to the shared
 * Typeahead, and dismisses the picker when no query is found. Choosing an emoji replaces the colon
 * and the query with a span that holds the emoji's drawable, followed by a space. onAttach must
 * run before any selection arrives, so that the editor view is known.
 */
package com.atlassian.mobilekit.module.emoji

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import com.atlassian.mobilekit.androidextensions.restartInput
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener
import com.atlassian.mobilekit.elements.typeahead.nextgen.Typeahead
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadViewStrategy
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.render.span.EmojiSpan
import com.atlassian.mobilekit.elements.typeahead.Typeahead as LegacyTypeahead

class EmojiTypeahead(
    private val context: Context,
    anchorView: View,
    emojiPreferences: EmojiPreferences,
    emojiLoader: EmojiLoadingBridge,
    private val emojiGetter: EmojiGetter,
    private val typeahead: Typeahead = Typeahead(context),
    analyticsContextProvider: AnalyticsContextProvider? = null
) : LegacyTypeahead<Emoji> {

    /**
     * Set by onAttach and cleared by onDetach. onObjectSelected asserts it is non-null, while
     * restartInput does nothing when it is null.
     */
    private var editText: EditText? = null

    /**
     * Tracks if an emoji typeahead query is in progress
     */
    private var emojiTypeaheadActive = false

    /**
     * This needs to catch matches in two case, either the start of a line or following a space.
     * Catching the first :asdf clause is easy but in the case of "something :smile" it needs to
     * grab the correct group which is why the last group is being returned.
     */
    private val emojiRegex = ("(^|\\s+):(\\S*\\n?)$").toRegex()

    /**
     * Built in init from the current emojiProvider and registered with the typeahead as its data
     * source.
     */
    private val emojiTypeaheadProvider: EmojiTypeaheadProvider

    /**
     * The initializer sets the backing field without running the setter. Later assignments also
     * update the query provider and the span drawable lookup, so both use the same emoji set.
     */
    var emojiProvider: EmojiProvider = BaseEmojiProvider(emptyList())
        set(value) {
            field = value
            emojiTypeaheadProvider.emojiProvider = value
            emojiGetter.setEmojiProvider(value)
        }

    /**
     * Null when the anchor view does not implement the listener; invoked and inserted events then
     * go unreported.
     */
    private val emojiTypeaheadEventListener: EmojiTypeaheadEventListener? = anchorView as? EmojiTypeaheadEventListener

    init {
        emojiTypeaheadProvider = EmojiTypeaheadProvider(
            emojiProvider, emojiLoader, emojiPreferences, analyticsContextProvider)
        // Selections from the popup go back to onObjectSelected, and the position argument is
        // ignored.
        typeahead.register(
            emojiTypeaheadProvider,
            TypeaheadViewStrategy.PopupViewStrategy(anchorView),
            Typeahead.Orientation.VERTICAL,
            { emoji: Emoji, _: Int -> onObjectSelected(emoji) }
        )
    }

    override fun onAttach(listener: TypeaheadListener) {
        editText = listener.getEditorView()
    }

    override fun onDetach() {
        typeahead.dismissPicker()
        editText = null
    }

    override fun onInputChanged() = Unit

    /**
     * Only the text up to the cursor is examined, so anything after the cursor has no effect on
     * matching.
     */
    override fun checkForMatches(changedEvent: SelectionChangedEvent): Boolean {
        val charSequence = changedEvent.editable.subSequence(0, changedEvent.selectionEnd).toString()
        return findMatch(charSequence)?.let {
            typeahead.onTextChanged(':', it.value)
            // The flag makes the invoked event fire once per query session, and only a check that
            // finds no match resets it.
            if (!emojiTypeaheadActive) {
                emojiTypeaheadEventListener?.onTypeaheadEmojiInvoked()
                emojiTypeaheadActive = true
            }
            true
        } ?: run {
            typeahead.dismissPicker()
            emojiTypeaheadActive = false
            false
        }
    }

    override fun onObjectSelected(model: Emoji) {
        // Throws if no editor is attached. The query is read again from the current text instead
        // of being kept from checkForMatches.
        val editText = this.editText!!
        val editable = editText.text
        val originalQuery = editable.subSequence(0, editText.selectionEnd).toString()
        // When the text no longer matches, nothing is inserted, but the inserted event still
        // fires.
        findMatch(originalQuery)?.let {
            // Minus 1 at the start to account for ':'
            insertEmoji(model, editable, it.range.first - 1, it.range.last + 1)
        }
        emojiTypeaheadEventListener?.onTypeaheaadEmojiInserted()
    }

    /**
     * Returns the group after the colon. For "hi :smi" with the cursor at the end, the group is
     * "smi" with range 4..6, so onObjectSelected replaces indices 3 until 7, which covers ":smi".
     */
    private fun findMatch(searchString: String) = emojiRegex.find(searchString)?.groups?.lastOrNull()

    fun insertEmoji(emoji: Emoji, text: Editable, selectionStart: Int, selectionEnd: Int) {
        // The span's text is the shortcut built from the fallback. A missing drawable becomes an
        // empty ShapeDrawable, so the span still replaces the query.
        val shortcut = context.resources.getString(R.string.shortcut_template, emoji.fallback)
        val emojiDrawable = (emojiGetter.getDrawableById(emoji.id) ?: ShapeDrawable())
        val emojiSpan = EmojiSpan(emojiDrawable, shortcut, emoji.id, emoji.fallback, emoji.shortName)
        val spannableStringBuilder = SpannableStringBuilder(shortcut)
        spannableStringBuilder.setSpan(emojiSpan, 0, shortcut.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The space goes after the exclusive span, so text typed next stays outside it.
        spannableStringBuilder.append(" ")
        text.replace(selectionStart, selectionEnd, spannableStringBuilder)
        // Restarts input on the attached editor so the input method resyncs with the replaced
        // text.
        restartInput()
    }

    private fun restartInput() {
        editText?.let {
            it.restartInput()
        }
    }

    interface EmojiTypeaheadEventListener {
        fun onTypeaheadEmojiInvoked()

        fun onTypeaheaadEmojiInserted()
    }
}
