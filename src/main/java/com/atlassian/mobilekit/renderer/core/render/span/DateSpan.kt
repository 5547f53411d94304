/*
 * Replaces a date's text with a pill: a rounded background colored for normal or overdue dates,
 * with the text drawn inside in a matching color. getSize reserves the room and draw paints into
 * it. A click shows fullDateText in a short toast.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorInt
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.module.atlaskit.staging.span.ClickableSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

class DateSpan(
    context: Context,
    isOverDue: Boolean,
    private val displayText: String,
    private val fullDateText: String
) : ReplacementSpan(), ClickableSpan {

    private val padding = context.resources.getDimensionPixelSize(R.dimen.date_padding_small)
    private val radius = padding.toFloat()
    @ColorInt
    private val backgroundColor = context.getColorFromAttributes(
        if (isOverDue) R.attr.rendererCoreDateOverdueBackground else R.attr.rendererCoreDateBackground
    )

    @ColorInt
    private val dateTextColor = context.getColorFromAttributes(
        if (isOverDue) R.attr.rendererCoreDateOverdueTextColor else R.attr.contentCoreTextBody
    )

    /**
     * Reserves the text width plus 4 padding, because measureWidth already adds 2 padding. With 50
     * px of text and padding 4 the span takes 66 px. fm is left untouched, so line height does not
     * change.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int =
        (measureWidth(paint) + 2 * padding).toInt()

    private fun measureWidth(paint: Paint): Int {
        return (paint.measureText(displayText) + 2 * padding).toInt()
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
        val fontMetrics = paint.fontMetrics
        val ascent = fontMetrics.ascent
        val descent = fontMetrics.descent

        val originTextColor = paint.color
        paint.color = backgroundColor
        // The background runs from x + padding to x + padding + text + 2 padding, which is 4 to 62
        // in the example above, leaving one padding on each side. Vertically it spans ascent to
        // descent around the baseline y.
        canvas.drawRoundRect(
            x + padding,
            y + ascent,
            x + measureWidth(paint) + padding,
            y + descent,
            radius,
            radius,
            paint
        )
        paint.color = dateTextColor
        // The text starts one padding inside the background.
        canvas.drawText(text, start, end, x + 2 * padding, y.toFloat(), paint)
        // Restores the shared paint's color for text drawn after this span.
        paint.color = originTextColor
    }

    override fun onClick(widget: View) {
        Toast.makeText(widget.context, fullDateText, Toast.LENGTH_SHORT).show()
    }
}
