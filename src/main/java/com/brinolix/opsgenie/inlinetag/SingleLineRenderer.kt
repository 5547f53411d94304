package com.brinolix.opsgenie.inlinetag

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout
import kotlin.math.max
import kotlin.math.min

/**
 * Draws the drawable behind a tag that sits on one line, from its start to its end offset and
 * from the top to the bottom of that line, widened by the paddings.
 */
class SingleLineRenderer(
    horizontalPadding: Int,
    verticalPadding: Int,
    private val drawable: Drawable
) : InlineTagRenderer(horizontalPadding, verticalPadding) {

    override fun draw(
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startOffset: Int,
        endOffset: Int
    ) {
        drawable.setBounds(
            min(startOffset, endOffset) - horizontalPadding,
            getLineTop(layout, startLine),
            max(startOffset, endOffset) + horizontalPadding,
            getLineBottom(layout, startLine)
        )
        drawable.draw(canvas)
    }
}
