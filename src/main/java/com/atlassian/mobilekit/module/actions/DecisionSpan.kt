/*
 * Draws a decision plate with the block background and the decision icon, with no analytics, and
 * pulls its bounds in vertically.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.Rect
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.module.renderer.core.PlateSpan

class DecisionSpan(private val context: Context?) :
    PlateSpan(
        context = context,
        background = context?.getDrawableById(R.drawable.block_item_bg),
        icon = context?.getDrawableById(R.drawable.ic_decision)
    ) {
    override fun onAdjustBounds(bounds: Rect) {
        with(bounds) {
            super.onAdjustBounds(this)
            // Unlike DecisionMarkerSpan, this moves the top down and the bottom up, using pixel
            // sizes read directly instead of dpToPx.
            top += context.getDimenPixels(R.dimen.plate_padding_small)
            bottom -= context.getDimenPixels(R.dimen.plate_padding_top)
        }
    }
}
