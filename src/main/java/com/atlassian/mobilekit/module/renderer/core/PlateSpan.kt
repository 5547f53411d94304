/*
 * Draws a drawable background behind a paragraph span, with an optional icon on its first line,
 * optional line numbers, and a left margin that leaves room for them. Layout calls drawBackground
 * once per line: the span's first line records the top and baseline into shared bounds, and its
 * last line completes the bounds and paints. drawLeadingMargin sets up the bounds the same way
 * when the line-background callback has not run, and it draws the icon on the first line. When
 * background spans are nested, only the outermost one paints, drawing itself and then the inner
 * ones from outer to inner with growing left insets.
 */
package com.atlassian.mobilekit.module.renderer.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineBackgroundSpan
import android.text.style.RelativeSizeSpan
import androidx.appcompat.app.AppCompatDelegate
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import java.util.Arrays
import java.util.Collections

/**
 * The protected constructor lets subclasses set different margins for the first line and later
 * lines; the public one uses the same computed text padding for both.
 */
open class PlateSpan protected constructor(
    private val context: Context?,
    val background: Drawable?,
    val icon: Drawable?,
    private val firstLinePadding: Int,
    private val restLinePadding: Int,
    initPadding: Int? = null,
    private val drawLineNumbers: Boolean,
    private val lineNumbersBackground: Drawable?,
    private val numberLines: Int = 0
) : LineBackgroundSpan, ParagraphBackground, LeadingMarginSpan {

    /**
     * Vertical inset added to the plate's top and bottom and taken off its right edge; it comes
     * from initPadding, else a dimension resource, else 0 when there is no context.
     */
    private val padding: Int
    private var iconSize: Int = 0
    private var iconPadding: Int = 0
    /**
     * Shared by every draw callback: it is built up line by line and read when painting, so it
     * holds whatever the last line wrote.
     */
    protected val bounds = Rect()
    private var firstBaseLine = 0
    /**
     * Set by the line-background callback and cleared on the span's last leading margin, so
     * drawLeadingMargin knows whether it must compute the bounds and paint by itself.
     */
    private var lineBackgroundCalled = false

    init {
        if (context != null) {
            padding = initPadding ?: dpToPx(context, R.dimen.plate_padding_small)
            iconSize = dpToPx(context, R.dimen.plate_ic_size)
            iconPadding += context.resources.getDimensionPixelSize(R.dimen.plate_icon_padding)
        } else {
            padding = initPadding ?: 0
            iconSize = 0
            iconPadding = 0
        }
    }

    constructor(
        context: Context?,
        background: Drawable?,
        icon: Drawable?,
        initPadding: Int? = null,
        drawLineNumbers: Boolean = false,
        lineNumbersBackground: Drawable? = null,
        numberLines: Int = 0

    ) : this(
        context, background, icon,
        getTextPadding(context, icon, drawLineNumbers, numberLines), getTextPadding(context, icon, drawLineNumbers, numberLines),
        initPadding, drawLineNumbers, lineNumbersBackground, numberLines
    )

    override fun drawBackground(
        c: Canvas, p: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lnum: Int
    ) {

        val spanned = text as Spanned
        val spanStart = spanned.getSpanStart(this)
        // Only the span's first line fixes the plate top and the baseline used for the icon.
        if (spanStart == start) {
            bounds.top = top + padding
            firstBaseLine = baseline
        }

        val spanEnd = spanned.getSpanEnd(this)
        if (drawLineNumbers) {

            // lnum is the layout line index, so the number column background is drawn once, from
            // the first layout line down to the canvas bottom.
            if (lnum == 0) {
                lineNumbersBackground?.let { drawable ->

                    drawable.bounds = Rect(left, top + padding, left + getLineNumberPadding(context, numberLines), c.height)

                    drawable.draw(c)
                }
            }

            // The paint is shared with text drawing, so its color and alignment are saved here and
            // restored after the number is drawn.
            val color = p.color
            val textAlign = p.textAlign
            p.color = context?.getColorFromAttributes(R.attr.contentCoreTextMetadata3) ?: color
            p.textAlign = Paint.Align.RIGHT
            // The number is right-aligned just left of the text margin, and y = top -
            // fontMetrics.top puts the glyph tops at the line top; numbering counts layout lines
            // from 1.
            c.drawText(
                (lnum + 1).toString(),
                getTextPadding(context, icon, true, numberLines).toFloat() - dpToPx(context, R.dimen.line_number_padding),
                top.toFloat() - p.fontMetrics.top,
                p
            )
            p.color = color
            p.textAlign = textAlign
        }

        // Bounds are completed and painted on the span's last line, or on the line that reaches
        // the canvas bottom, so a span cut off by the canvas still gets its plate.
        if (isTheLastLineForSpan(spanned, spanEnd, end) || bottom >= c.height) {
            bounds.bottom = bottom + padding
            bounds.left = left
            bounds.right = right - padding
            drawBackgroundIfTopMost(
                c, p, spanned, this,
                getTextPadding(context, icon, drawLineNumbers, numberLines)
            )

            // These are drawn after the plate so their backgrounds sit on top of it.
            val spans = spanned.getSpans(spanStart, spanEnd, HasBackgroundSpan::class.java)
            for (span in spans) {
                span.drawBackground(c, p, text)
            }
        }
        lineBackgroundCalled = true
    }

    /**
     * Called by drawBackgroundIfTopMost with the nesting inset; the subclass hook can resize the
     * bounds first.
     */
    override fun drawBackground(canvas: Canvas, p: Paint, text: CharSequence, padding: Int) {
        onAdjustBounds(bounds)

        drawBackgroundColor(canvas, p.fontMetrics.ascent, text as Spanned, padding)
    }

    private fun drawBackgroundColor(canvas: Canvas, ascent: Float, text: Spanned, padding: Int) {

        background?.let { drawable ->

            //padding only from left
            bounds.left += padding
            if (drawLineNumbers) {
                bounds.left += getLineNumberPadding(context, numberLines)
            }
            // getTopPadding is 0 or negative because ascent is negative, so the top moves up only
            // when a RelativeSizeSpan larger than 1 exists; for example, ascent -20 and size 1.5
            // lift it by 30px.
            bounds.top += getTopPadding(ascent, text)
            drawable.bounds = bounds
            drawable.draw(canvas)
        }
    }

    private fun drawIcon(canvas: Canvas, ascent: Float, text: Spanned) {

        icon?.let { drawable ->

            val bounds = Rect(0, 0, iconSize, iconSize)
            // The icon top sits above the first baseline by the scaled ascent plus the plate
            // padding.
            bounds.offsetTo(this.bounds.left + iconPadding, firstBaseLine + getAscent(ascent, text) - padding)
            drawable.bounds = bounds
            drawable.draw(canvas)
        }
    }

    private fun getTopPadding(ascent: Float, text: Spanned): Int {

        return (ascent * getFirstLineRelativeTextSize(text)).toInt()
    }

    /**
     * Example: ascent -20 with no enlarging span gives 0, so it falls back to -20; with size 1.5
     * it gives -24.
     */
    private fun getAscent(ascent: Float, text: Spanned) =
        (ascent * getFirstLineRelativeTextSize(text) * 0.8f).toInt().let {

            if (it == 0) ascent.toInt() else it
        }

    override fun getLeadingMargin(first: Boolean) = if (first) firstLinePadding else restLinePadding

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout
    ) {
        // Fallback when drawBackground has not run since the flag was cleared: the bounds come
        // from the layout's paragraph edges, widened to the left by the margin.
        if (!lineBackgroundCalled) {
            firstBaseLine = baseline
            val offset = getTextPadding(context, icon, drawLineNumbers, numberLines)
            val line = layout.getLineForOffset(start)
            val left = layout.getParagraphLeft(line) - offset
            val right = layout.getParagraphRight(line)
            bounds.set(left, top + padding, right - padding, bottom + padding)
            drawBackgroundIfTopMost(c, p, text as Spanned, this, offset)
        }

        val spanned = text as Spanned
        val spanEnd = spanned.getSpanEnd(this)
        // Clearing the flag on the last line re-arms the fallback for the next drawing pass.
        if (isTheLastLineForSpan(spanned, spanEnd, end)) {
            lineBackgroundCalled = false
        }

        val spanStart = spanned.getSpanStart(this)
        if (spanStart == start) {
            val ascent = p.fontMetrics.ascent
            // The icon is placed from the margin's x, not from the plate's left edge.
            bounds.left = x
            drawIcon(c, ascent, spanned)
        }
    }

    /**
     * Allow overriding the size of the background.Rect used.
     */
    protected open fun onAdjustBounds(bounds: Rect) = Unit

    private fun getFirstLineRelativeTextSize(text: Spanned): Float {
        // This looks at the first RelativeSizeSpan anywhere in the text, not just on the first
        // line, and returns 0 unless that span enlarges text.
        val spans = text.getSpans(0, text.length, RelativeSizeSpan::class.java)
        return if (spans != null && !spans.isEmpty() && spans[0].sizeChange > 1.0f) spans[0].sizeChange else 0.0f
    }

    companion object {

        init {
            // Runs once, when the companion is first initialized.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        private fun getTextPadding(context: Context?, icon: Drawable?, drawLineNumbers: Boolean, numberLines: Int): Int {
            var padding =
                if (icon != null)
                    // With an icon, the margin is the icon size plus icon padding on both sides;
                    // without one, it is a single padding dimension. Line numbers widen it
                    // further.
                    dpToPx(context, R.dimen.plate_ic_size) + dpToPx(context, R.dimen.plate_icon_padding) * 2
                else
                    dpToPx(context, R.dimen.plate_padding_top)

            if (drawLineNumbers) {
                padding += getLineNumberPadding(context, numberLines)
            }
            return padding
        }

        /**
         * Grows with the digit count of lines: 120 lines gives the base plus 3 per-character
         * widths.
         */
        private fun getLineNumberPadding(context: Context?, lines: Int) =
            dpToPx(context, R.dimen.line_number_padding) +
                    dpToPx(context, R.dimen.line_number_padding_per_character) * lines.toString().length

        /**
         * Reads a dimension resource in pixels and returns 0 when there is no context.
         */
        fun dpToPx(context: Context?, dp: Int) = context?.resources?.getDimensionPixelSize(dp) ?: 0

        /**
         * A line's end can lie past a trailing newline, so a span ending before end still counts
         * as last if only newlines follow it; for example, span end 10, line end 11 and text[10]
         * '\n' give true.
         */
        private fun isTheLastLineForSpan(text: Spanned, spanEnd: Int, end: Int): Boolean {
            if (spanEnd == end) {
                return true
            } else if (spanEnd > end) {
                return false
            }

            var shift = spanEnd
            while (shift < end) {
                if (text[shift++] != '\n') {
                    return false
                }
            }
            return true
        }

        fun drawBackgroundIfTopMost(
            canvas: Canvas,
            paint: Paint,
            text: Spanned,
            current: ParagraphBackground,
            paddingToAdd: Int
        ) {
            val currentStart = text.getSpanStart(current)
            val currentEnd = text.getSpanEnd(current)
            var totalPadding = 0
            val spans = text.getSpans(0, text.length, ParagraphBackground::class.java)
            // Any other background span covering this one's whole range means this one is not
            // top-most, so the enclosing span paints instead.
            for (background in spans) {
                val spanStart = text.getSpanStart(background)
                val spanEnd = text.getSpanEnd(background)
                if (spanStart <= currentStart && spanEnd >= currentEnd && background !== current) {
                    // We are not top most span
                    return
                }
            }

            // The spans are sorted on a copy with outer spans first, so inner plates are drawn
            // over outer ones.
            val copiedArray = spans.copyOf()
            val sort = Arrays.asList(*copiedArray)
            Collections.sort(sort, NestedSpansComparator(text))

            // Starting from the current span, each next span gets paddingToAdd more left inset (0,
            // then p, then 2p), and the loop stops at the first span that starts after this one
            // ends.
            for (index in sort.indexOf(current) until sort.size) {
                val background = sort[index]
                val spanStart = text.getSpanStart(background)
                if (spanStart > currentEnd) {
                    break
                }

                background.drawBackground(canvas, paint, text, totalPadding)
                totalPadding += paddingToAdd
            }
        }
    }
}
