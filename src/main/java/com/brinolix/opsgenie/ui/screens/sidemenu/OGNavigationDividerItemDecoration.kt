/*
 * Draws a divider drawable beneath the side-menu rows that NavigationItemAdapter flags, and
 * reserves room for it. getItemOffsets gives each flagged row extra bottom space of twice the
 * padding. onDraw then paints the divider one padding below each flagged child, inset by the
 * padding from both edges. Both methods ask the same adapter predicate, so the reserved space and
 * the drawing stay in step. With any other adapter, nothing is reserved or drawn.
 */
package com.brinolix.opsgenie.ui.screens.sidemenu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.ui.screens.sidemenu.adapters.NavigationItemAdapter

/**
 * Custom divider item decoration.
 *
 * Provides functionality to decorate divider on recycler view items with specified drawable.
 */
class OGNavigationDividerItemDecoration(context: Context, resId: Int) :
    RecyclerView.ItemDecoration() {

    private var divider: Drawable? = ContextCompat.getDrawable(context, resId)
    /**
     * getDimension already returns pixels and COMPLEX_UNIT_PX leaves the value unchanged; toInt
     * truncates, so 8.6 becomes 8.
     */
    private val padding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        context.resources.getDimension(R.dimen.margin_navigation_divider),
        context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (shouldShowDividerAtBottom(parent, parent.getChildAdapterPosition(view))) {
            // With a padding of 8 the gap is 16px and the divider starts at 8px into it. It
            // therefore fits inside the gap only if its intrinsic height is at most the padding.
            outRect.bottom = padding * 2
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = padding
        val dividerRight = parent.width - padding
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // During animations the adapter position can be RecyclerView.NO_POSITION (-1); it is
            // passed to the adapter predicate as is.
            if (!shouldShowDividerAtBottom(parent, parent.getChildAdapterPosition(child))) continue

            val dividerTop = child.bottom + padding
            // A missing drawable gives zero height, and the safe calls then skip drawing.
            val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider?.draw(c)
        }
    }

    private fun shouldShowDividerAtBottom(recyclerView: RecyclerView, position: Int): Boolean {
        // The safe cast yields null when no adapter is set or it is another type, so the result is
        // false.
        val adapter = recyclerView.adapter as? NavigationItemAdapter
        return adapter != null && adapter.shouldShowDividerAtBottomOfItem(position)
    }
}
