/*
 * Draws a decision plate with the block background and the decision icon, and enlarges its bounds
 * by dimension resources. Through the SpanLifecycle callbacks, it reports its insertion and
 * removal to an optional analytics tracker.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.Rect
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.SpanLifecycle

class DecisionMarkerSpan(
    private val context: Context?,
    val listLocalId: String? = null,
    val localId: String? = null,
    private val analyticsTracker: ActionsDecisionsAnalyticsTracker? = null
) : PlateSpan(
    context = context,
    background = context?.getDrawableById(R.drawable.block_item_bg),
    icon = context?.getDrawableById(R.drawable.ic_decision)
), SpanLifecycle {

    /**
     * With no tracker, onAdded and onRemoved do nothing.
     */
    constructor(
        context: Context?,
        listLocalId: String? = null,
        localId: String? = null
    ) : this(context, listLocalId, localId, null)

    override fun onAdjustBounds(bounds: Rect) {
        with(bounds) {
            // The base adjustment runs first. The top then rises by action_decision_padding_top,
            // and the bottom and right edges grow by plate_padding_top, so the plate extends past
            // the text rect.
            super.onAdjustBounds(this)
            top -= dpToPx(context, R.dimen.action_decision_padding_top)
            bottom += dpToPx(context, R.dimen.plate_padding_top)
            right += dpToPx(context, R.dimen.plate_padding_top)
        }
    }

    override fun onAdded() {
        analyticsTracker?.trackDecisionInserted()
    }

    override fun onRemoved() {
        analyticsTracker?.trackDecisionDeleted()
    }
}
