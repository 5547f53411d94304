/*
 * Wraps a MultiSelectView's input connection so new text is not inserted among the leading tag
 * spans. Before text is composed or committed, or a printing key is sent, a selection starting
 * before the end of the tag region is moved to the end of the text.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.atlassian.mobilekit.module.atlaskit.components.TagSpan

class MultiSelectInputConnectionWrapper(
    private val multiSelectView: MultiSelectView,
    baseInputConnection: InputConnection
) :
    InputConnectionWrapper(baseInputConnection, true) {

    override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
        adjustSelection(editable as Spannable)
        return super.setComposingText(text, newCursorPosition)
    }

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        adjustSelection(editable as Spannable)
        return super.commitText(text, newCursorPosition)
    }

    private val editable: Editable
        get() = multiSelectView.text!!

    override fun sendKeyEvent(event: KeyEvent?): Boolean {
        if (event?.isPrintingKey == true) {
            adjustSelection(editable as Spannable)
        }

        return super.sendKeyEvent(event)
    }

    /**
     * Returns the end offset of the last TagSpan in getSpans order, or 0 when the text has no tag
     * spans.
     */
    private fun getTagRegionEnd(editable: Spanned): Int {
        var end = 0
        val spans = editable.getSpans(0, editable.length, TagSpan::class.java)
        if (spans.isNotEmpty()) {
            end = editable.getSpanEnd(spans.last())
        }
        return end
    }

    private fun adjustSelection(editable: Spannable) {
        val offset = Math.min(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable))
        // For example, with tags ending at 10, a cursor at 4 moves to the end but a cursor at 10
        // stays; no selection (-1) is left alone.
        if (offset in 0 until getTagRegionEnd(editable)) {
            Selection.setSelection(editable, editable.length)
        }
    }

}
