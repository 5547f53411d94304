/*
 * Line background span that fills a band one dp thick, centred between the line's top and bottom,
 * across its full width.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan
import com.atlassian.mobilekit.androidextensions.dpToPx

/**
 * Horizontal rule: a thin line across the middle of its first line, in the text colour.
 */
class LineSpan(context: Context) : LineBackgroundSpan {
    private val thickness = context.dpToPx(1).toFloat()

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNumber: Int
    ) {
        // The paint is shared with text drawing, so its style is saved and then restored after the
        // fill.
        val style = paint.style
        paint.style = Paint.Style.FILL
        // For example, top 0, bottom 40 and a 3px thickness fill from 18.5 to 21.5.
        val middle = (top + bottom) / 2f
        canvas.drawRect(left.toFloat(), middle - thickness / 2, right.toFloat(), middle + thickness / 2, paint)
        paint.style = style
    }
}
