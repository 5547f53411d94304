/*
 * Replaces a text range with a tag: a rounded rectangle in backgroundColor, padded around the
 * text, with the text drawn inside. getSize and draw both take their width from getTagWidth, so
 * the space reserved in layout matches the drawn rectangle. The rectangle is centred vertically in
 * the line and the text baseline is placed relative to its bottom edge.
 */
package com.brinolix.opsgenie.util.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import android.util.TypedValue

class RoundedBackgroundSpan(context: Context,
                            private val paddingX: Float,
                            private val paddingY: Float,
                            private val cornerRadius: Float,
                            private val backgroundColor: Int) : ReplacementSpan() {

    private val magicNumber = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
    private val textHeightWrapping = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics)

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // A copy is recoloured so the caller's paint, used later for the text, keeps its own
        // colour.
        val modifiedPaint = Paint(paint)
        modifiedPaint.color = backgroundColor
        // FIXME: There is a hard coded magic number. Not sure how to avoid this yet
        val desiredBottom = top + textHeightWrapping + paddingY + modifiedPaint.textSize + paddingY + textHeightWrapping
        val tagWidth = getTagWidth(text, start, end, modifiedPaint)
        // Centers the tag vertically within the line
        val verticalOffset = (bottom - desiredBottom) / 2
        val rectBottom = verticalOffset + desiredBottom
        val rect = RectF(x, top + verticalOffset, x + tagWidth, rectBottom)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, modifiedPaint)
        // Baseline sits above the rectangle bottom by paddingY, the wrapping and a further 2dp.
        canvas.drawText(text, start, end, x + paddingX, rectBottom - paddingY - textHeightWrapping - magicNumber, paint)
    }

    /**
     * fm is left unchanged, so the line height comes from the surrounding text.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return getTagWidth(text, start, end, paint)
    }

    private fun getTagWidth(text: CharSequence, start: Int, end: Int, paint: Paint): Int {
        val tagText = text.subSequence(start, end).toString()
        // Measured text width plus paddingX on each side, rounded to the nearest pixel.
        return Math.round(paddingX + paint.measureText(tagText) + paddingX)
    }
}
