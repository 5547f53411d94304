/*
 * Replacement span that shows a fixed display text in place of its characters. The text sits
 * inside a rounded box filled with a theme color and outlined with a dashed stroke. Padding,
 * radius and stroke width come from dimension resources. drawBackground is public so the table
 * cell placeholder draws the same box.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.renderer.nativerenderer.R
import kotlin.math.max
import kotlin.math.min

class UnsupportedContentSpan(
    context: Context,
    private val displayText: String,
) : ReplacementSpan() {

    private val padding = context.resources.getDimensionPixelSize(R.dimen.unsupported_padding).toFloat()

    private val radius = context.resources.getDimensionPixelSize(R.dimen.unsupported_radius).toFloat()

    private val rectangleStrokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimensionPixelSize(R.dimen.unsupported_stroke).toFloat()
        // Dashes of 10 px drawn and 10 px skipped, starting with no phase offset.
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        color = context.getColorFromAttributes(R.attr.rendererCoreUnsupportedContentDashedLine)
    }

    private val rectangleBackgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = context.getColorFromAttributes(R.attr.rendererCoreDateBackground)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val measuredWidth = measureWidth(paint)
        // Padding is added again on top of measureWidth's own, so text 100 wide with padding 8
        // reserves 132.
        return (measuredWidth + 2 * padding).toInt()
    }

    private fun measureWidth(paint: Paint): Float {
        return paint.measureText(displayText) + 2 * padding
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fm = paint.fontMetrics
        // The box spans from one padding past x for measureWidth, vertically the font ascent to
        // descent plus padding, clamped to the line's top and bottom.
        drawBackground(canvas, RectF(x + padding, max(fm.ascent + y - padding, top.toFloat()), x + measureWidth(paint) + padding, min(fm.descent + y + padding, bottom.toFloat())))
        // The text starts two paddings from x, which puts it one padding inside the box.
        canvas.drawText(displayText, x + 2 * padding, y.toFloat(), paint)
    }

    fun drawBackground(canvas: Canvas, rect: RectF) {
        // The fill is drawn first, then the dashed outline over it with the same corner radius.
        canvas.drawRoundRect(rect, radius, radius, rectangleBackgroundPaint)
        canvas.drawRoundRect(rect, radius, radius, rectangleStrokePaint)
    }
}
