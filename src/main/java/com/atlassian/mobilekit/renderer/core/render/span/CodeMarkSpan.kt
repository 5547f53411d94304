/*
 * Renders inline code by setting text in monospace at 0.86 of the size and drawing a rounded
 * background through BackgroundDrawHelper. Android calls the LineBackgroundSpan drawBackground
 * once per covered line. Each call only records that line's geometry in blocks. When the line
 * holding the span end arrives, all recorded lines are drawn together and blocks is cleared. If a
 * PlateSpan overlaps that last line, nothing is drawn there, and the recorded lines stay queued
 * for the three-argument drawBackground.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.renderer.core.HasBackgroundSpan
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R
import kotlin.math.min

class CodeMarkSpan(context: Context) : TypefaceSpan("monospace"), LineBackgroundSpan, MarkSpan, HasBackgroundSpan {

    private val backgroundDrawHelper = BackgroundDrawHelper(
        context = context,
        cornerRadius = context.getDimenPixels(R.dimen.code_mark_corner_radius),
        backgroundColor = context.getColorFromAttributes(R.attr.editorCoreCodeblockBackground)
    )
    private val relativeSizeSpan = RelativeSizeSpan(0.86f)

    /**
     * Lines recorded since the last flush, kept in the order their draw calls arrived.
     * BackgroundDrawHelper's previous-line handling depends on this order.
     */
    private val blocks = mutableListOf<Position>()

    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        val spanned = text as Spanned
        val spanEnd = spanned.getSpanEnd(this)
        val spanStart = spanned.getSpanStart(this)
        // Whichever comes first of span end and line end. A span ending at 30 on a line ending at
        // 25 gives 25, so more lines of the span are still to come.
        val lastBackgroundPart = min(spanEnd, end)

        // a line starting at the span start is treated as the span's first line
        val afterLineFix = if ((lnum > 0) && spanStart == start) 0 else lnum

        val position = Position(
            left,
            right,
            top,
            baseline,
            bottom,
            start,
            end,
            spanStart,
            spanEnd,
            afterLineFix
        )
        blocks.add(position)

        // checking for last line of text, last line can be with and without the newline character
        // in a last line also need to check whether we don't have PlateSpan (if yes - do not draw)
        if (isTheLastLineForSpan(spanned, spanEnd, lastBackgroundPart)) {
            // Only PlateSpans that overlap this last line are checked.
            val plateSpans = spanned.getSpans(start, end, PlateSpan::class.java)
            if (plateSpans.isEmpty()) {
                drawBackground(c, p, text)
            }
        }
    }

    /**
     * Passes every recorded line to the helper in recording order, then empties the list so the
     * span's next draw starts fresh.
     */
    override fun drawBackground(canvas: Canvas, paint: Paint, text: CharSequence) {
        blocks.forEach {
            backgroundDrawHelper.drawBackground(
                canvas = canvas,
                paint = paint,
                left = it.left,
                right = it.right,
                top = it.top,
                baseline = it.baseline,
                bottom = it.bottom,
                text = text,
                start = it.start,
                end = it.end,
                spanStart = it.spanStart,
                spanEnd = it.spanEnd,
                lineNo = it.lineNo
            )
        }
        blocks.clear()
    }

    /**
     * Returns true when the line reaches the span end exactly and false when the span goes past
     * it. In any other case it returns true only if every character from spanEnd up to end is a
     * newline, for example spanEnd 10 and end 11 with text[10] == '\n'.
     */
    private fun isTheLastLineForSpan(text: Spanned, spanEnd: Int, end: Int): Boolean {
        return when {
            spanEnd == end -> true
            spanEnd > end -> false
            else -> {
                // check characters between spanEnd and end
                // if any character is not a new line then this is not the last line
                for (index in spanEnd until end) {
                    if (text[index] != '\n') return false
                }
                true
            }
        }
    }

    /**
     * Measuring and drawing both apply the typeface and the 0.86 size change, so measured widths
     * match what is drawn.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        relativeSizeSpan.updateDrawState(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        super.updateMeasureState(paint)
        relativeSizeSpan.updateMeasureState(paint)
    }

    override fun appendMarks(textBuilder: TextBuilder<*>) {
        textBuilder.withMark(MarkType.CODE)
    }

    private data class Position(
        val left: Int,
        val right: Int,
        val top: Int,
        val baseline: Int,
        val bottom: Int,
        val start: Int,
        val end: Int,
        val spanStart: Int,
        val spanEnd: Int,
        val lineNo: Int
    )
}
