/*
 * Turns an editable text field into a multi-select input: each chosen item is a TagSpan set on one
 * zero-width placeholder character at the front of the text, and whatever follows the placeholders
 * is the query. Edits and focus changes send that query to suggestionDataSource, and the view
 * passes itself as the container whose setSuggestions stores the answer. The stored result, minus
 * already selected ids, goes to suggestionsAdapter, and itemsChangedListener then gets the
 * selected ids. After every edit, internalTextWatcher rebuilds selectedItemsIds from the spans in
 * the text, so deleting a placeholder also deselects its item. Methods that rewrite the text
 * detach that watcher while they work.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.TagSpan

open class MultiSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.multiSelectStyle,
) : AppCompatEditText(context, attrs, defStyleAttr), MultiSelectSuggestionContainer,
    MultiSelectSuggestionSelectionListener {

    // Zero-width space used as the placeholder character that carries each tag span.
    private val tagCharacter = '\u200b'

    var suggestionDataSource: SuggestionDataSource? = null
    var suggestionsAdapter: MultiSelectSuggestionsAdapter? = null
    var itemsChangedListener: ((List<String>) -> Unit)? = null
    /**
     * Returns the backing mutable list itself, not a snapshot, so a caller holding it sees later
     * selections and removals.
     */
    val selectedItems: List<String> get() = selectedItemsIds
    private val selectedItemsIds: MutableList<String> = mutableListOf()

    /**
     * A flag to indicate that we should capture the keyboard focus initially.
     */
    var shouldCaptureKeyboard: Boolean = false

    /**
     * The last result given to setSuggestions; while it is null, the adapter is handed an empty
     * list.
     */
    private var suggestions: MultiSelectQueryResult? = null

    private val internalTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            this@MultiSelectView.onTextChanged()
        }

        override fun afterTextChanged(editable: Editable?) {
            // Rebuilds the selection from the spans now in the text and compares the two as
            // ordered lists. With ids [a, b], deleting b's placeholder leaves spans [a], so the
            // list becomes [a] and the adapter and listener are notified.
            val listOfTagSpans = editable?.getSpans(0, editable.length, TagSpan::class.java) ?: arrayOf()
            val newTagIds = listOfTagSpans.map { it.tagId }
            val didTagsChange = selectedItemsIds != newTagIds
            if (didTagsChange) {
                selectedItemsIds.clear()
                selectedItemsIds.addAll(newTagIds)
                notifySuggestionsDataChanged()
            }
        }
    }

    init {
        // Single-line mode makes Enter an editor action, while the unlimited line count and
        // disabled horizontal scrolling still let long content wrap.
        setSingleLine(true)
        setMaxLines(Int.MAX_VALUE)
        setHorizontallyScrolling(false)
        addTextChangedListener(internalTextWatcher)
        setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done selects the first unselected suggestion and consumes the action; any other
                // action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    selectFirstSuggestion()
                    return true
                }
                return false
            }
        })
    }

    private val emptyGroupTitle = ""

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // at this point the focus has changed, so we should trigger call to onTextChanged to notify
        // the updated of the focus change.
        onTextChanged()
    }

    override fun onSuggestionSelected(suggestionSelected: MultiSelectItem) {
        // The id is added before the tag. addNewTag's final setText runs the reattached watcher,
        // which finds matching spans and leaves the list unchanged.
        selectedItemsIds.add(suggestionSelected.identifier)
        addNewTag(suggestionSelected)
        notifySuggestionsDataChanged()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // The view's configured imeOptions are copied so the keyboard shows the Done action that
        // the editor listener handles.
        outAttrs.imeOptions = imeOptions
        if (shouldCaptureKeyboard) {
            // Posted so the keyboard is requested after the input connection has been created.
            post {
                this@MultiSelectView.showSoftKeyboard()
            }
        }
        return super.onCreateInputConnection(outAttrs)?.let { MultiSelectInputConnectionWrapper(this@MultiSelectView, it) }
    }

    fun setSelectedItems(selectedItemList: List<MultiSelectItem>) {
        // Only the tags are cleared here; any query text stays and is replaced by the first
        // addNewTag. Ids are added one at a time so each watcher pass sees ids matching spans.
        removeAllTags()
        selectedItemsIds.clear()
        selectedItemList.forEach {
            selectedItemsIds.add(it.identifier)
            addNewTag(it)
        }
    }

    /**
     * The query text is defined as all of the characters after any tags (or spans into this editor).
     * This function will pull out any characters that are not part of a identifier/tag and returns it
     * for use to query for available tags.
     */
    fun getQueryText(): String {
        // With text of two placeholders followed by "foo", the index is 2 and "foo" is returned.
        // An empty or tags-only text gives -1 and so "".
        val firstCharacterAfterTags = getIndexOfFirstNonTagCharacter()
        if (firstCharacterAfterTags != -1) {
            return text?.subSequence(firstCharacterAfterTags, text?.length ?: firstCharacterAfterTags)?.toString() ?: ""
        }
        return ""
    }

    fun resetSelectionsAndInput() {
        setText("")
        selectedItemsIds.clear()
        suggestions = null
    }

    private fun onTextChanged() {
        val editableText = text
        val firstCharacterAfterTags = getIndexOfFirstNonTagCharacter()
        val textLength = length()
        // A blank query is sent even when unfocused. Typed text is sent only while focused; the
        // length check always holds once the index is not -1.
        if (firstCharacterAfterTags == -1) {
            suggestionDataSource?.provideSuggestionsForText("", this@MultiSelectView)
        } else if (textLength >= firstCharacterAfterTags && isFocused) {
            suggestionDataSource?.provideSuggestionsForText(
                editableText?.subSequence(firstCharacterAfterTags, textLength).toString(),
                this@MultiSelectView,
            )
        }
    }

    /**
     * Will add a new tag to the end of the current positions. If you are typing a string of characters
     * and need to accept one of the suggestions, this function will replace the typed text with a
     * tag.
     */
    private fun addNewTag(item: MultiSelectItem) {
        // Remove the internal text watcher since we are about to set the text.
        removeTextChangedListener(internalTextWatcher)
        val editableText = text
        val firstCharacterAfterTags = getIndexOfFirstNonTagCharacter()
        // If we have already been typing something after a tag, we need to remove it.
        if (firstCharacterAfterTags != -1 && editableText != null) {
            // Drops the typed query: with one placeholder followed by "ab", characters 1 to 3 are
            // removed.
            editableText.replace(firstCharacterAfterTags, editableText.length, "")
        }

        // Append the placeholder character for the tag here.
        editableText?.append(tagCharacter)
        val tagSpan = item.makeTagSpan?.invoke()
        if (tagSpan == null) {
            Sawyer.safe.w(TAG, "An attempt was made to create a tag for ${item.title}, but the tag is null.")
        }
        tagSpan?.let {
            // The new placeholder is the last one, so after the step above it sits at index 1 and
            // the span covers 1 to 2.
            val start = editableText?.lastIndexOf(tagCharacter) ?: 0
            editableText?.setSpan(it, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Lets the span ask the view to redraw it, for example after its content changes.
            tagSpan.refreshListener = { tagSpanToInvalidate ->
                invalidateTag(tagSpanToInvalidate)
            }
        }
        addTextChangedListener(internalTextWatcher)
        // Runs with the watcher attached, so selectedItemsIds is reconciled with the spans. The
        // cursor then moves past the new tag.
        setText(editableText)
        setSelection(editableText?.length ?: 0)
    }

    private fun invalidateTag(tagSpanToInvalidate: TagSpan) {
        // Removing and re-setting the span over the same range makes the text view redraw it.
        val start = text?.getSpanStart(tagSpanToInvalidate) ?: -1
        val end = text?.getSpanEnd(tagSpanToInvalidate) ?: -1
        text?.removeSpan(tagSpanToInvalidate)
        text?.setSpan(tagSpanToInvalidate, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun invalidateTag(tagId: String) {
        // Only the first span with that id is redrawn.
        val tagSpan = text?.getSpans(0, text?.length ?: 0, TagSpan::class.java)?.find { it.tagId == tagId }
        tagSpan?.let {
            invalidateTag(it)
        }
    }

    private fun removeAllTags() {
        // Stash the internal text watcher since we are about to set the text.
        removeTextChangedListener(internalTextWatcher)
        // Placeholders sit at the front, so deleting up to the first other character removes every
        // tag and keeps typed text. Two placeholders followed by "foo" become "foo".
        var firstCharacterAfterTags = getIndexOfFirstNonTagCharacter()
        // With only tags, every character is a placeholder.
        if (firstCharacterAfterTags == -1) firstCharacterAfterTags = text?.length ?: 0
        if (text != null) {
            text?.replace(0, firstCharacterAfterTags, "")
        }
        // Clears any TagSpan still left in the text. The watcher is detached, so callers must
        // reset selectedItemsIds themselves.
        text?.getSpans(0, text?.length ?: 0, TagSpan::class.java)?.forEach { text?.removeSpan(it) }
        addTextChangedListener(internalTextWatcher)
    }

    override fun setSuggestions(queryText: String, multiSelectQueryResult: MultiSelectQueryResult) {
        // The query text is not used; the result is shown as given, even if the input has changed
        // since.
        this.suggestions = multiSelectQueryResult
        notifySuggestionsDataChanged()
    }

    private fun notifySuggestionsDataChanged() {
        suggestions?.let {
            // Groups keep their order and stay in the list even when filtering empties them. A
            // plain item list becomes a single group with an empty title.
            when (val result = it.resultType) {
                is MultiSelectQueryResult.ResultType.Groups -> {
                    suggestionsAdapter?.onSuggestionsUpdated(
                        result.groups.map { group -> group.copy(items = filterUnselectedItems(group.items)) },
                    )
                }

                is MultiSelectQueryResult.ResultType.Items -> {
                    suggestionsAdapter?.onSuggestionsUpdated(
                        listOf(MultiSelectGroup(emptyGroupTitle, filterUnselectedItems(result.items))),
                    )
                }
            }
        }

        if (suggestions == null) {
            suggestionsAdapter?.onSuggestionsUpdated(emptyList())
        }
        // Called on every refresh, including when there are no suggestions.
        itemsChangedListener?.invoke(selectedItemsIds)
    }

    private fun filterUnselectedItems(items: List<MultiSelectItem>) = items.filter { !selectedItemsIds.contains(it.identifier) }

    /**
     * Stops at the first character that is not a placeholder. Returns -1 for null text, empty
     * text, or text made only of placeholders.
     */
    private fun getIndexOfFirstNonTagCharacter(): Int {
        text?.let {
            for (characterIndex in it.indices) {
                if (it[characterIndex] != tagCharacter) {
                    return characterIndex
                }
            }
        }
        return -1
    }

    /**
     * Checks if there are unselected items available for selection.
     */
    fun hasUnselectedItems(multiSelectQueryResult: MultiSelectQueryResult) = when (val result = multiSelectQueryResult.resultType) {
        is MultiSelectQueryResult.ResultType.Items -> {
            filterUnselectedItems(result.items).isNotEmpty()
        }
        is MultiSelectQueryResult.ResultType.Groups -> {
            // True when any group, after selected ids are removed, still has at least one item.
            result.groups.sumOf {
                filterUnselectedItems(it.items).size
            } > 0
        }
    }

    private fun selectFirstSuggestion() {
        // Uses the first group that still has an unselected item, then that group's first such
        // item. With no stored result, nothing is selected.
        val firstSuggestion = when (val result = suggestions?.resultType) {
            is MultiSelectQueryResult.ResultType.Groups -> {
                result.groups.find { group -> filterUnselectedItems(group.items).isNotEmpty() }?.let { group ->
                    filterUnselectedItems(group.items).firstOrNull()
                }
            }

            is MultiSelectQueryResult.ResultType.Items -> {
                filterUnselectedItems(result.items).firstOrNull()
            }

            else -> null
        }
        firstSuggestion?.let { onSuggestionSelected(it) }
    }

    /**
     * Implementations receive the query and answer through the container's setSuggestions.
     */
    interface SuggestionDataSource {
        fun provideSuggestionsForText(
            text: String,
            suggestionContainer: MultiSelectSuggestionContainer,
        )
    }
    companion object {

        private const val TAG = "MultiSelectView"
    }
}
