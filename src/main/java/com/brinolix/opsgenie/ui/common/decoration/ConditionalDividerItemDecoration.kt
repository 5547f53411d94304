/*
 * Lets the adapter decide, pair by pair, where a thin line goes in a RecyclerView. For each
 * visible child, onDrawOver asks shouldDrawDivider about the child's position and the next one,
 * then paints a rectangle along the child's bottom edge. No item offsets are set and the drawing
 * happens over the items, so the line covers the bottom of the upper item instead of taking space
 * of its own.
 */
package com.brinolix.opsgenie.ui.common.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-dp line of [color], indented by [startMargin], between two neighbouring items when
 * the adapter, a [ConditionalDividerItemDecorationCallback], asks for it. Other adapters get none.
 */
class ConditionalDividerItemDecoration(
    context: Context,
    @ColorInt color: Int,
    private val startMargin: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    /**
     * This converts one dp to pixels but never goes below one pixel: at density 0.75 the
     * conversion gives 0.75, which is raised to 1.
     */
    private val height = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
    ).coerceAtLeast(1f)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val callback = parent.adapter as? ConditionalDividerItemDecorationCallback ?: return
        // The item count is read on every draw, so it matches the adapter's current size.
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // The last position has no neighbour, so it gets no line: with an itemCount of 10,
            // position 9 is skipped.
            if (position == RecyclerView.NO_POSITION || position + 1 >= itemCount) continue
            if (!callback.shouldDrawDivider(position, position + 1)) continue
            // Adding translationY keeps the line attached to the child while an animation shifts
            // it.
            val bottom = child.bottom + child.translationY
            c.drawRect(
                (parent.paddingLeft + startMargin).toFloat(), bottom - height,
                (parent.width - parent.paddingRight).toFloat(), bottom, paint
            )
        }
    }
}
