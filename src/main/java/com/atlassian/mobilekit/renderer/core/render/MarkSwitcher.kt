/*
 * Toggles a text mark over a fixed start and end range of an Editable. If spans of the mark's kind
 * already touch the range, they are cut away from it; otherwise a new span covers the range.
 * MarkSwitcher picks the span kind for each MarkType and wraps it in a SpanMark, which Switcher
 * uses to find, split or create spans. Code marks first widen the range to whole words, and when
 * code is turned on they also strip style, underline and strikethrough spans from that range.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.span.CodeMarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.StrikethroughMark
import com.atlassian.mobilekit.renderer.core.render.span.StyleMark
import com.atlassian.mobilekit.renderer.core.render.span.UnderlineMark

class MarkSwitcher(private val context: Context, private val start: Int, private val end: Int) {

    /**
     * Marks other than these five leave the text unchanged.
     */
    fun switch(mark: MarkType, editable: Editable) {
        when (mark) {
            MarkType.STRONG -> switchStyle(editable, Typeface.BOLD)
            MarkType.EM -> switchStyle(editable, Typeface.ITALIC)
            MarkType.CODE -> switchCodeStyle(editable)
            MarkType.UNDERLINE -> switchUnderlineStyle(editable)
            MarkType.STRIKE -> switchStrikeStyle(editable)
            else -> Unit
        }
    }

    private fun switchStrikeStyle(subSpan: Editable) {
        Switcher(object : SpanMark<StrikethroughMark>(StrikethroughMark::class.java) {
            override fun newSpan(): StrikethroughMark {
                return StrikethroughMark()
            }
        }, start, end).impl(subSpan)
    }

    private fun switchUnderlineStyle(subSpan: Editable) {
        Switcher(object : SpanMark<UnderlineSpan>(UnderlineSpan::class.java) {
            override fun newSpan(): UnderlineSpan {
                return UnderlineMark()
            }
        }, start, end).impl(subSpan)
    }

    private fun switchCodeStyle(subSpan: Editable) {
        // Widens the range to word edges: in "foo bar baz" with start 5 and end 6, realStart is 4
        // and realEnd is 7, covering "bar".
        val realStart = findNextSpace(subSpan.toString(), start, false)
        val realEnd = findNextSpace(subSpan.toString(), end, true)
        if (Switcher(object : SpanMark<CodeMarkSpan>(CodeMarkSpan::class.java) {
                override fun newSpan(): CodeMarkSpan {
                    return CodeMarkSpan(context)
                }
            }, realStart, realEnd).impl(subSpan)
        ) {
            // Runs only when code was added, and then style, underline and strikethrough spans are
            // cut out of the code range.
            val list = ArrayList<CharacterStyle>()
            list.addAll(subSpan.getSpans(realStart, realEnd, StyleMark::class.java))
            list.addAll(subSpan.getSpans(realStart, realEnd, UnderlineSpan::class.java))
            list.addAll(subSpan.getSpans(realStart, realEnd, StrikethroughMark::class.java))
            for (span in list) {
                var startSt = subSpan.getSpanStart(span)
                val endSt = subSpan.getSpanEnd(span)
                val oldFlag = subSpan.getSpanFlags(span)
                // When the span ends inside the range, only the part before realStart is kept, or
                // the span is dropped if it starts inside. The end flag becomes exclusive so text
                // typed at realStart is not absorbed.
                if (endSt <= realEnd) {
                    val newFlag =
                        when (oldFlag) {
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE -> Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE -> Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            else -> {
                                oldFlag
                            }
                        }
                    if (startSt <= realStart) { // [S-------) or [----S)
                        subSpan.setSpan(span, startSt, realStart, newFlag)
                    } else {
                        subSpan.removeSpan(span)
                    }
                } else if (endSt > realEnd) {
                    val stFlag =
                        if (oldFlag == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        else Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    val endFlag =
                        if (oldFlag == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        else Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    if (startSt < realStart) { // (-------E]
                        copySpan(span)?.let {
                            subSpan.setSpan(it, startSt, realStart, stFlag)
                        }
                    }
                    subSpan.setSpan(span, realEnd, endSt, endFlag)
                }
            }
        }
    }

    /**
     * With right set, returns the first whitespace index at or after begin, or s.length if there
     * is none. Otherwise returns the index just after the last whitespace before begin, or 0 if
     * there is none.
     */
    private fun findNextSpace(s: String, begin: Int, right: Boolean): Int {
        if (right) {
            if (begin == s.length) return s.length
            for (i in begin until s.length) {
                if (s[i].isWhitespace()) return i
            }
            return s.length
        } else {
            for (i in begin - 1 downTo 0) {
                if (s[i].isWhitespace()) {
                    return i + 1
                }
            }
            return 0
        }
    }

    /**
     * Makes a fresh span of the same kind, keeping the style for StyleMark, so a split span can
     * occupy two ranges.
     */
    private fun copySpan(span: CharacterStyle): CharacterStyle? {
        when (span) {
            is StyleMark -> return StyleMark(span.style)
            is UnderlineSpan -> return UnderlineSpan()
            is StrikethroughMark -> return StrikethroughMark()
        }
        return null
    }

    private fun switchStyle(subSpan: Editable, style: Int) {
        Switcher(object : SpanMark<StyleSpan>(StyleSpan::class.java) {
            override fun newSpan(): StyleMark {
                return StyleMark(style)
            }

            // Limits toggling to StyleSpans of this style, so toggling italic leaves bold spans
            // alone.
            override fun same(span: StyleSpan): Boolean {
                return span.style == style
            }
        }, start, end).impl(subSpan)
    }

    /**
     * Tells Switcher which span class to search for, how to create a span, and which found spans
     * count as this mark. By default, every span of the class counts.
     */
    abstract class SpanMark<T>(val clazz: Class<T>) {
        abstract fun newSpan(): T
        open fun same(span: T): Boolean {
            return true
        }
    }

    private class Switcher<T>(
        private val spanMark: SpanMark<T>,
        private val start: Int,
        private val end: Int
    ) {

        /**
         * Returns true when a new span was added and false when existing spans were cut back.
         * switchCodeStyle uses this to decide whether to strip other styles.
         */
        fun impl(substring: Editable): Boolean {
            val spans = substring.getSpans(start, end, spanMark.clazz)
            var applied = false
            for (span in spans) {
                val startSt = substring.getSpanStart(span)
                val endSt = substring.getSpanEnd(span)
                if (spanMark.same(span)) {
                    val oldFlag = substring.getSpanFlags(span)
                    applyResult(
                        substring,
                        spanMark,
                        span,
                        startSt,
                        endSt,
                        oldFlag
                    )
                    applied = true
                }
            }
            if (!applied) {
                // INCLUSIVE_INCLUSIVE lets the new span grow as text is typed at either edge.
                substring.setSpan(spanMark.newSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return !applied
        }

        private fun applyResult(
            spanned: Editable,
            spanMark: SpanMark<T>,
            span: T,
            startSt: Int,
            endSt: Int,
            oldFlag: Int
        ) {
            // A span inside the range is removed outright.
            if (startSt >= start && endSt <= end) { // [--->*--->]
                spanned.removeSpan(span)
            } else if (startSt < start && endSt <= end) { // [--*->TE]
                spanned.setSpan(
                    span,
                    startSt,
                    start,
                    if (oldFlag == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    else Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else if (startSt >= start && endSt > end) { // TS[---*->E]
                // A span that ends after the range is trimmed to begin at end.
                spanned.setSpan(span, end, endSt, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            } else if (startSt < start && endSt > end) { // [--*->TS---*-->E]
                // A span covering the whole range is split: a span over 2 to 10 toggled on 4 to 6
                // keeps 2 to 4, and a new span takes 6 to 10.
                spanned.setSpan(span, startSt, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanned.setSpan(spanMark.newSpan(), end, endSt, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }
}
