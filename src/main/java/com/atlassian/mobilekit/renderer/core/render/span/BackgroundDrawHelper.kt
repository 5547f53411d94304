/*
 * Draws a rounded rectangle behind the part of one laid-out line that a span covers, sized from
 * measured text widths plus padding and placed around the baseline. drawBackground handles one
 * line per call. Before drawing, it may call drawMissingLine, which rebuilds the whole text layout
 * and redraws the previous line's background by calling drawBackground again. missingDrawingLine
 * and shouldDrawMissingLine carry that state from call to call, so the result depends on the order
 * in which lines are passed in.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import androidx.annotation.ColorInt
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.renderer.nativerenderer.R
import kotlin.math.max
import kotlin.math.min

class BackgroundDrawHelper(
    context: Context,
    private val cornerRadius: Int = 0,
    @ColorInt private val backgroundColor: Int = Color.WHITE
) {
    private val horizontalPadding =
        context.getDimenPixels(R.dimen.code_mark_horizontal_padding)

    private val paddingTop = context.getDimenPixels(R.dimen.code_mark_top).toFloat()
    private val paddingBottom = context.getDimenPixels(R.dimen.code_mark_bottom).toFloat()

    private val lineMargin = context.getDimenPixels(R.dimen.text_content_margin)

    // Shifts the baseline used when redrawing the background of a wrapped line
    private val baselineCorrection = context.dpToPx(2)

    /**
     * Both objects are reused across calls. textPaint copies the caller's paint each time and is
     * then recolored, so the caller's paint keeps its own color.
     */
    private val backgroundBounds = RectF()
    private val textPaint = TextPaint()

    /**
     * Line whose background drawMissingLine last redrew, or -1 until the first redraw.
     */
    private var missingDrawingLine = -1
    private var shouldDrawMissingLine = true

    @Suppress("LongParameterList")
    fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        spanStart: Int,
        spanEnd: Int,
        lineNo: Int
    ) {
        textPaint.set(paint)
        // Only the first RelativeSizeSpan anywhere in the text scales the vertical padding, and
        // the factor is 1 when there is none.
        val textSpans = (text as Spanned).getSpans(0, text.length, RelativeSizeSpan::class.java)
        val relativeSizeSpan = textSpans.firstOrNull()
        val initialRelativeSize = relativeSizeSpan?.sizeChange ?: 1f
        if (lineNo == 0) {
            shouldDrawMissingLine = false
        }
        if (shouldDrawMissingLine) {
            drawMissingLine(canvas, right, text, start, spanStart, spanEnd, top, bottom, lineNo)
        }
        val textLeft = if (spanStart > start) spanStart else start
        val textRight = if (start + 1 <= spanEnd && end > spanEnd) spanEnd else end
        val left2 = left.toFloat()
        val right2 = right.toFloat()
        // Each edge is the measured width of the line's text up to that bound, offset by left and
        // widened by horizontalPadding, then clamped to left..right. A span starting at the line
        // start measures 0, so backgroundLeft is max(left - padding, left) = left.
        val backgroundLeft = max(measureTextWidth(text, start, textLeft, right) + left2 - horizontalPadding, left2)
        val backgroundRight = min(measureTextWidth(text, start, textRight, right) + left2 + horizontalPadding, right2)
        // Height depends only on baseline and the scale factor: with paddingTop of 20 px and a
        // 0.86 size change, the top sits 17.2 px above the baseline.
        val backgroundTopBound = baseline - paddingTop * initialRelativeSize
        val backgroundBottomBound = baseline + paddingBottom * initialRelativeSize
        backgroundBounds.set(backgroundLeft, backgroundTopBound, backgroundRight, backgroundBottomBound)
        textPaint.color = backgroundColor
        canvas.drawRoundRect(backgroundBounds, cornerRadius.toFloat(), cornerRadius.toFloat(), textPaint)
    }

    @Suppress("LongParameterList")
    private fun drawMissingLine(
        canvas: Canvas,
        width: Int,
        text: CharSequence,
        start: Int,
        spanStart: Int,
        spanEnd: Int,
        top: Int,
        bottom: Int,
        lineNo: Int
    ) {
        if ((missingDrawingLine == -1 && start > spanStart) || lineNo == missingDrawingLine + 1) {
            missingDrawingLine = lineNo - 1
            // Lays out the whole text at the current width with the same paint, to find where the
            // previous line starts and ends and where its baseline lies.
            val wrapLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1.4f)
                .setIncludePad(false)
                .build()
            val left = wrapLayout.getLineLeft(missingDrawingLine).toInt()
            val right = wrapLayout.getLineRight(missingDrawingLine).toInt()
            val drawBackgroundSectionTop = top - (bottom - top) - lineMargin
            // The redrawn line's vertical placement comes from its baseline in this layout, moved
            // down by baselineCorrection.
            val drawBackgroundSectionBottom = wrapLayout.getLineBaseline(missingDrawingLine) + baselineCorrection
            drawBackground(
                canvas,
                textPaint,
                left,
                right,
                drawBackgroundSectionTop,
                drawBackgroundSectionBottom,
                top,
                text,
                wrapLayout.getLineStart(missingDrawingLine),
                wrapLayout.getLineEnd(missingDrawingLine),
                spanStart,
                spanEnd,
                missingDrawingLine
            )
        }
    }

    @Suppress("DEPRECATION")
    private fun measureTextWidth(fullText: CharSequence, start: Int, end: Int, width: Int): Float {
        val textToMeasure = fullText.subSequence(start, end)
        val staticLayout = StaticLayout(textToMeasure, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.4f, 0f, false)
        return min(staticLayout.getLineWidth(0), width.toFloat())
    }
}
