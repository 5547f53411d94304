/*
 * Base class for tag renderers that paint between two lines and two horizontal offsets. getLineTop
 * and getLineBottom push each line's padding-free bounds outward by verticalPadding.
 */
package com.brinolix.opsgenie.inlinetag

import android.graphics.Canvas
import android.text.Layout

abstract class InlineTagRenderer(
    val horizontalPadding: Int,
    val verticalPadding: Int
) {
    abstract fun draw(
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startOffset: Int,
        endOffset: Int
    )

    protected fun getLineTop(layout: Layout, line: Int): Int {
        return getLineTopWithoutPadding(layout, line) - verticalPadding
    }

    protected fun getLineBottom(layout: Layout, line: Int): Int {
        return getLineBottomWithoutPadding(layout, line) + verticalPadding
    }
}
