/*
 * Reserves room for, and paints, a drawable divider under list items. getItemOffsets and onDraw
 * both ask hasDivider, so space is reserved exactly where a divider is painted. The offset equals
 * the drawable's intrinsic height, and the divider spans the list's width inside its padding.
 */
package com.brinolix.opsgenie.ui.common.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] below each item of a vertical list, but below the last one only when
 * [includeLastItem] is true. A null drawable draws nothing.
 */
class DividerItemDecoration(
    private val divider: Drawable?,
    private val includeLastItem: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent.getChildAdapterPosition(view), state)) {
            outRect.bottom = divider?.intrinsicHeight ?: 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent.getChildAdapterPosition(child), state)) continue
            // The divider starts at the child's bottom plus its bottom margin. With a zero margin,
            // this is exactly the top of the gap reserved in getItemOffsets.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }

    /**
     * With includeLastItem false and 5 items, positions 0 to 3 get a divider and position 4 does
     * not. The count comes from state.itemCount, which is the count used for the current layout
     * pass.
     */
    private fun hasDivider(position: Int, state: RecyclerView.State): Boolean =
        position != RecyclerView.NO_POSITION && (includeLastItem || position < state.itemCount - 1)
}
