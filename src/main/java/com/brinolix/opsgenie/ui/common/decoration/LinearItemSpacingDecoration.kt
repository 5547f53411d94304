package com.brinolix.opsgenie.ui.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list: [spacing] above every item (and below the last one when
 * [includeEdge] is true), and [sideSpacing] on the left and right of every item.
 */
class LinearItemSpacingDecoration(
    private val spacing: Int,
    private val sideSpacing: Int,
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * Spacing only between items, none at the edges when [includeEdge] is false.
     */
    constructor(spacing: Int, includeEdge: Boolean) : this(spacing, 0, includeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = sideSpacing
        outRect.right = sideSpacing
        outRect.top = if (position == 0 && !includeEdge) 0 else spacing
        outRect.bottom = if (includeEdge && position == state.itemCount - 1) spacing else 0
    }
}
