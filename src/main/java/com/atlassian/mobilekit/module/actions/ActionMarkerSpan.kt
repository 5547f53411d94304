/*
 * Span for an action item, drawn with a background plate and reporting insertion and removal to an
 * optional analytics tracker through its lifecycle callbacks. The base span gets an ActionParam of
 * all nulls, so the ids are kept only in listLocalId and localId.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.Rect

import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.service.ActionParam
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.SpanLifecycle

class ActionMarkerSpan(
    private val context: Context?,
    val listLocalId: String? = null,
    val localId: String? = null,
    private val analyticsTracker: ActionsDecisionsAnalyticsTracker?
) : ActionSpan(
    context,
    ActionParam(null, null, null),
    analyticsTracker,
    background = context?.getDrawableById(R.drawable.block_item_bg)),
    SpanLifecycle {

    constructor(
        context: Context?,
        listLocalId: String? = null,
        localId: String? = null
    ) : this(context, listLocalId, localId, null)

    val actionState: ActionState
        get() = ActionState.TODO

    /**
     * Grows the plate's drawn bounds: up by the action padding, and down and right by the plate
     * padding dimension.
     */
    override fun onAdjustBounds(bounds: Rect) {
        bounds.top -= PlateSpan.dpToPx(context, R.dimen.action_decision_padding_top)
        bounds.bottom += PlateSpan.dpToPx(context, R.dimen.plate_padding_top)
        bounds.right += PlateSpan.dpToPx(context, R.dimen.plate_padding_top)
    }

    override fun onAdded() {
        // A null tracker, as from the three-argument constructor, skips the analytics event.
        analyticsTracker?.trackActionInserted()
    }

    override fun onRemoved() {
        analyticsTracker?.trackActionDeleted()
    }
}
