/*
 * Drives an "@" mention picker for one attached EditText. On each selection change,
 * checkForMatches enables the picker when "@" is typed at the start of the text or after
 * whitespace. It marks that "@" with a colored MentionTypeAhead span and sends the text typed
 * after it to the Typeahead as the query. Picking an entry replaces the marked range with a
 * MentionSpan-backed string and disables the picker. The shared state is editor, isEnabled,
 * mentionTypeAhead and isReadyToDisable. onAttach must come before checkForMatches, and onDetach
 * clears everything.
 */
package com.atlassian.mobilekit.module.mentions

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.inputMethodManager
import com.atlassian.mobilekit.elements.typeahead.TypeaheadSpan
import com.atlassian.mobilekit.elements.typeahead.nextgen.Typeahead
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadViewStrategy
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.Predicate
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import kotlin.math.min

/**
 * This class is responsible for handling the mention typeahead functionality.
 *
 * A MentionHub is one to-one with a single EditText instance, it is not meant to be shared between EditText's.
 */
class MentionHub(
    anchorView: View,
    mentionProvider: MentionProvider,
    analyticsContextProvider: AnalyticsContextProvider?,
    private val typeahead: Typeahead
) : AdapterView.OnItemClickListener {

    /**
     * Built in init from the analytics provider; it records every inserted mention and is handed
     * to each MentionSpan.
     */
    private val analyticsTracker: MentionsAnalyticsTracker

    /**
     * Indicates when mention selection is enabled
     */
    var isEnabled = false
        /**
         * Changed only by setEnabled and setDisabled.
         */
        private set

    /**
     * Null before onAttach and after onDetach; checkForMatches and onObjectSelected log and return
     * while it is null.
     */
    private var editor: EditText? = null
    private var selfMentionOrNull: ((String) -> Boolean)? = null
    /**
     * The marker over the "@" and the query typed after it; it is null whenever the picker is
     * disabled.
     */
    private var mentionTypeAhead: MentionTypeAhead? = null
    /**
     * Called with (enabled, mentionInserted) by setEnabled and setDisabled.
     */
    private var mentionEnabledListener: ((Boolean, Boolean) -> Unit)? = null
    /**
     * Armed by onReadyToCancel after the picker is dismissed, so the next typed space ends the
     * mention; every query dispatch clears it again.
     */
    private var isReadyToDisable = false

    /**
     * Helper constructor to instantiate MentionHub
     */
    constructor(
        context: Context,
        anchorView: View,
        mentionProvider: MentionProvider,
        analyticsContextProvider: AnalyticsContextProvider?
    ) : this(anchorView, mentionProvider, analyticsContextProvider, Typeahead(context, 200))

    init {
        analyticsTracker = MentionsAnalyticsTracker(analyticsContextProvider)

        typeahead.register(
            MentionTypeaheadProvider(mentionProvider, analyticsContextProvider),
            TypeaheadViewStrategy.PopupViewStrategy(anchorView),
            Typeahead.Orientation.VERTICAL,
            { entry, _ -> onObjectSelected(entry.mention) },
            20
        )

        // Dismissing the popup does not disable at once; it only arms isReadyToDisable.
        typeahead.onPickerDismissListener = {
            onReadyToCancel()
        }
    }

    /**
     * Attaches a [MentionHub] to an EditText
     */
    internal fun onAttach(editor: EditText) {
        this.editor = editor
    }

    /**
     * Must be called internally, to alert when the mention picker should appear and disappear.
     */
    internal fun checkForMatches(changedEvent: SelectionChangedEvent): Boolean {
        // Copied to a local so the null check smart-casts for the rest of the method.
        val editor = this.editor
        if (editor == null) {
            Sawyer.safe.wtf(TAG, IllegalStateException(), "Checking for matches in detached state")
            return false
        }

        // An editor without focus yields false and leaves the state unchanged.
        if (editor?.hasFocus() == false) {
            return false
        }

        val fullText = changedEvent.editable.toString()
        // Only text before the cursor is considered, so the query never includes characters after
        // it.
        val untilEnd = fullText.substring(0, changedEvent.selectionEnd)

        if (isEnabled) {
            // While enabled, moving the cursor off the marker, or typing a space after a
            // dismissal, ends the mention.
            if (cursorOutside(changedEvent.selectionEnd) || disabledByTerminator(changedEvent.typed)) {
                setDisabled()
                return false
            }

            dispatchToMentionPresenterIfInBounds(untilEnd)
            return true
        }

        // Both the typed characters and the text before the cursor must end in a trigger. For
        // example, "hi @" with the cursor at 4 enables the picker, but "hi@" does not.
        return if (lastCharIsMentionTrigger(changedEvent.typed) && lastCharIsMentionTrigger(untilEnd)) {
            setEnabled(changedEvent.selectionEnd)
            dispatchToMentionPresenterIfInBounds(untilEnd)
            true
        } else {
            false
        }
    }

    /**
     * Android reports -1 for a span that is not attached, and equal bounds mean the marker has
     * collapsed. With the marker at 3..6, a cursor at 3 or 7 is outside and a cursor at 6 is
     * inside.
     */
    private fun cursorOutside(selectionEnd: Int): Boolean {
        val editor = this.editor!!
        val spannable = editor.text
        val spannableStart = spannable.getSpanStart(mentionTypeAhead)
        val spannableEnd = spannable.getSpanEnd(mentionTypeAhead)
        return spannableStart == spannableEnd || selectionEnd <= spannableStart || selectionEnd > spannableEnd
    }

    private fun disabledByTerminator(subtext: CharSequence): Boolean {
        return isReadyToDisable && subtext.endsWith(MENTION_TERMINATOR)
    }

    private fun dispatchToMentionPresenterIfInBounds(widenedForeground: CharSequence) {
        isReadyToDisable = false
        val currentText = editor?.text ?: return
        val spannableStart = currentText.getSpanStart(mentionTypeAhead) + 1
        val spannableEnd = Math.min(currentText.getSpanEnd(mentionTypeAhead), widenedForeground.length)
        val query = widenedForeground.subSequence(spannableStart, spannableEnd)

        typeahead.onTextChanged(MENTION_TRIGGER, query.toString())
    }

    /**
     * "@" alone returns true, "a @" returns true and "a@" returns false.
     */
    private fun lastCharIsMentionTrigger(subtext: CharSequence): Boolean {
        if (!subtext.endsWith(MENTION_TRIGGER)) return false

        val lastCharIndex = subtext.length - 1

        return lastCharIndex == 0 || (lastCharIndex > 0 && Character.isWhitespace(subtext[lastCharIndex - 1]))
    }

    /**
     * setDisabled runs while editor is still set, because it needs the editor to strip the marker
     * spans.
     */
    internal fun onDetach() {
        setDisabled()
        typeahead.dismissPicker()
        editor = null
    }

    /**
     * Clicks are ignored unless the picker is enabled, and the adapter item must be a Mention.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (!isEnabled) return

        val entry = parent.adapter.getItem(position)
        onObjectSelected(entry as Mention)
    }

    internal fun onObjectSelected(mention: Mention) {
        val editor = this.editor
        if (editor == null) {
            Sawyer.safe.wtf(TAG, NullPointerException(), "should not call onObjectSelected method while detached")
            return
        } else if (!isEnabled) {
            Sawyer.safe.wtf(TAG, IllegalStateException(), "should not be called while not in enabled state")
            return
        }

        val editable = editor.text ?: return
        // If more than one marker is found, this is logged and the range of the last one is used.
        val typeaheads = editable.getSpans(0, editable.length, MentionTypeAhead::class.java)
        if (typeaheads.size > 1) {
            Sawyer.safe.wtf(TAG, IllegalStateException(), "more than one typeahead marker found! There are ${typeaheads.size}")
        }

        // With no marker, both stay 0 and the replacement inserts at the start of the text.
        var atTriggerIndex = 0
        var spanEnd = 0
        typeaheads.forEach {
            atTriggerIndex = editable.getSpanStart(it)
            spanEnd = editable.getSpanEnd(it)
        }

        // The range is already captured, so disabling first removes the marker and reports (false,
        // true) before the text is replaced.
        setDisabled(true)

        replaceWithMention(mention, editable, atTriggerIndex, spanEnd)
        analyticsTracker.trackMentionInserted(
            mention.id,
            mention.accessLevel,
            MentionsAnalyticsTracker.InsertType.TYPEAHEAD
        )
    }

    /**
     * Replaces the "@" and the query with the mention. For example, a trigger at 3 and 6 added
     * characters put the cursor at 9, capped at the text length. Restarting input makes the
     * keyboard drop its state for the changed text.
     */
    private fun replaceWithMention(
        mention: Mention,
        editable: Editable,
        atTriggerIndex: Int,
        atTriggerEnd: Int
    ) {
        editor?.let { editor: EditText ->
            val context = editor.context
            val charsToAdd = getMention(context, mention, selfMentionOrNull)
            editable.replace(atTriggerIndex, atTriggerEnd, charsToAdd)
            editor.requestFocusFromTouch()
            editor.setSelection(min(atTriggerIndex + charsToAdd.length, editable.length))
            restartInput(editor.context, editor)
        }
    }

    fun setSelfMention(selfMention: (accountId: String) -> Boolean) {
        this.selfMentionOrNull = selfMention
    }

    /**
     * If displayMention returns three characters, the builder holds them plus a zero-width space
     * covered by the span (0..4), followed by a space outside the span. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text typed at either edge out of the mention.
     */
    private fun getMention(context: Context, model: Mention, selfMention: ((String) -> Boolean)?): CharSequence {
        val span = createMentionSpan(context, model, selfMention)
        val mentionStr = span.displayMention()
        val sb = SpannableStringBuilder(mentionStr)
        sb.append(ZERO_WIDTH_SPACE)
        sb.setSpan(span, 0, mentionStr.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(MENTION_TERMINATOR)

        return sb
    }

    /**
     * The shown text is MENTION_PREFIX plus displayValue, and the self-mention lambda is wrapped
     * as a Predicate, or null when none is set.
     */
    private fun createMentionSpan(
        context: Context,
        model: Mention,
        selfMention: ((String) -> Boolean)?
    ): MentionSpan = MentionSpan(
        context,
        model.id,
        MENTION_PREFIX + model.displayValue,
        selfMention?.let { Predicate { accountId -> it.invoke(accountId) } },
        model.accessLevel,
        model.userType?.toString(),
        null,
        analyticsTracker
    )

    /**
     * The back key is consumed only when it closes an enabled picker.
     */
    fun onBackKey(): Boolean {
        if (isEnabled) {
            setDisabled()
            return true
        }
        return false
    }

    fun onReadyToCancel() {
        if (isEnabled)
            isReadyToDisable = true
    }

    fun setMentionEnabledListener(mentionEnabledListener: ((Boolean, Boolean) -> Unit)?) {
        this.mentionEnabledListener = mentionEnabledListener
    }

    /**
     * Dismisses the picker, clears both flags, removes every marker span, drops the marker
     * reference and notifies the listener, whether or not an editor is attached.
     */
    private fun setDisabled(mentionInserted: Boolean = false) {
        typeahead.dismissPicker()
        this.isEnabled = false
        this.isReadyToDisable = false

        editor?.let { editor: EditText ->
            val editable = editor.text ?: return@let
            val typeaheads = editable.getSpans(0, editable.length, MentionTypeAhead::class.java)
            typeaheads.forEach {
                editable.removeSpan(it)
            }
        }
        mentionTypeAhead = null

        mentionEnabledListener?.invoke(false, mentionInserted)
    }

    /**
     * atIndex is the cursor just after the "@", so the marker covers the "@" itself. isEnabled
     * becomes true even without an editor, in which case no marker is set.
     */
    private fun setEnabled(atIndex: Int) {
        isEnabled = true

        editor?.let { editor: EditText ->
            val context = editor.context
            // The marker color comes from the editor's theme attribute.
            val color = context.getColorFromAttributes(R.attr.contentCoreTextCallout)
            mentionTypeAhead = MentionTypeAhead(color)
            val editableText = editor.text

            editableText?.setSpan(
                mentionTypeAhead,
                atIndex - 1,
                atIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        mentionEnabledListener?.invoke(true, false)
    }

    fun setUserContext(userContext: UserContext) {
        analyticsTracker.setUserContext(userContext)
    }

    /**
     * Inserts a mention into an [Editable] object
     */
    fun insertMention(context: Context, editable: Editable, start: Int, mention: Mention) {
        // Inserts at start with no marker, no cursor move and no check of isEnabled, and records
        // the insertion as EXTERNAL_PROMPT.
        editable.insert(start, getMention(context, mention, selfMentionOrNull))
        analyticsTracker.trackMentionInserted(
            mention.id,
            mention.accessLevel,
            MentionsAnalyticsTracker.InsertType.EXTERNAL_PROMPT
        )
    }

    /**
     * Colors the trigger and query and tags them as a TypeaheadSpan.
     */
    private class MentionTypeAhead(foregroundColor: Int) : ForegroundColorSpan(foregroundColor), TypeaheadSpan

    companion object {
        const val TAG = "MentionHub"
        const val MENTION_PREFIX = "@"

        /**
         * Kept inside the mention span, while MENTION_TERMINATOR is appended outside it.
         */
        private const val ZERO_WIDTH_SPACE = '\u200B'
        private val MENTION_TRIGGER = MENTION_PREFIX[0]
        private const val MENTION_TERMINATOR = ' '

        /**
         * Empty text never ends with a character.
         */
        private fun CharSequence.endsWith(char: Char) = isNotEmpty() && char == last()

        private fun restartInput(context: Context, view: View) {
            // The input method manager may be null, in which case nothing is restarted.
            val imm = context.inputMethodManager
            imm?.restartInput(view)
        }
    }
}
