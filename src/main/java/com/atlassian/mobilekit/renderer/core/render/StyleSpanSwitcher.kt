/*
 * Walks the CharacterStyle spans of a Spanned text. Subclasses implement applyResult to act on
 * each span.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Spanned
import android.text.style.CharacterStyle

abstract class StyleSpanSwitcher<T> {
    fun impl(substring: Spanned): T? {
        // Queries from 0 to length, so every CharacterStyle span that touches the text is visited
        // once, with its own start and end.
        for (span in substring.getSpans(0, substring.length, CharacterStyle::class.java)) {
            val start: Int = substring.getSpanStart(span)
            val end: Int = substring.getSpanEnd(span)
            applyResult(substring, span, start, end)
        }
        return null
    }

    protected abstract fun applyResult(source: Spanned, span: CharacterStyle, start: Int, end: Int): T?

    companion object {
        internal fun hasTypeface(all: Int, typefaceToAsk: Int): Boolean {
            return all and typefaceToAsk == typefaceToAsk
        }
    }
}
