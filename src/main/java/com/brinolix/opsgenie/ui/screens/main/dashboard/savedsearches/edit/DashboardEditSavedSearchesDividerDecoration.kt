/*
 * Draws a one-dp rule under each row of the saved-search editing list. getItemOffsets reserves
 * that height below every child, and onDraw paints into the gap. Between consecutive saved
 * searches it draws an inset line in the divider colour. After the last saved search of a run it
 * draws a full-width line in the card colour, and elsewhere a line in the background colour. It
 * relies on the adapter's shouldDrawDividerFor and currentList, and draws nothing if the
 * RecyclerView holds another adapter type.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.dpToPx
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import kotlin.collections.getOrNull
import kotlin.math.roundToInt

class DashboardEditSavedSearchesDividerDecoration(
    val context: Context
) : RecyclerView.ItemDecoration() {
    /**
     * Reused for every child's bounds instead of allocating a Rect per row on each frame.
     */
    private val bounds = Rect()

    private val marginStart = context.resources.getDimensionPixelSize(R.dimen.margin_16dp)
    private val dividerHeight = context.dpToPx(1)
    private val marginPaint = Paint()
        .apply {
            color = context.getColorFromAttr(R.attr.colorBackgroundCard)
            strokeWidth = dividerHeight.toFloat()
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    private val backgroundPaint = Paint()
        .apply {
            color = context.getColorFromAttr(R.attr.colorBackground)
            strokeWidth = dividerHeight.toFloat()
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    private val linePaint = Paint()
        .apply {
            color = context.getColorFromAttr(R.attr.colorDivider)
            strokeWidth = dividerHeight.toFloat()
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? DashboardEditSavedSearchesAdapter ?: return
        canvas.save()

        // With clipToPadding, lines are limited to the padded area and the canvas is clipped to
        // it; otherwise they span the full width.
        val (left, right) = if (parent.clipToPadding) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom,
            )

            left to right
        } else {
            0 to parent.width
        }

        for (child in parent.children) {
            val position = parent.getChildViewHolder(child).adapterPosition
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the line attached to a row while the row is animated or
            // dragged.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            // Places the stroke near the middle of the reserved gap: with a dividerHeight of 3 px
            // and a bottom of 300, the line is drawn at y 299.
            val topPosition = bottom - dividerHeight / 2

            if (adapter.shouldDrawDividerFor(position)) {
                // The first marginStart pixels are painted in the card colour, so the divider
                // appears inset from the left.
                canvas.drawLine(left.toFloat(), topPosition.toFloat(), (left + marginStart).toFloat(), topPosition.toFloat(), marginPaint)
                canvas.drawLine((left + marginStart).toFloat(), topPosition.toFloat(), right.toFloat(), topPosition.toFloat(), linePaint)
            } else {
                // A removed child can report adapter position -1. getOrNull then yields null and
                // the background line is drawn.
                when (adapter.currentList.getOrNull(position)) {
                    is EditSavedSearchesItem.SavedSearchItem -> canvas.drawLine(left.toFloat(), topPosition.toFloat(), right.toFloat(), topPosition.toFloat(), marginPaint)
                    else -> canvas.drawLine(left.toFloat(), topPosition.toFloat(), right.toFloat(), topPosition.toFloat(), backgroundPaint)
                }
            }
        }

        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = dividerHeight
    }
}
