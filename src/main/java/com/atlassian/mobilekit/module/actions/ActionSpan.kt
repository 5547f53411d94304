package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.atlassian.mobilekit.module.atlaskit.staging.span.ClickableSpan
import com.atlassian.mobilekit.module.editor.service.ActionParam
import com.atlassian.mobilekit.module.renderer.core.CallbackSpan
import com.atlassian.mobilekit.module.renderer.core.PlateSpan

/**
 * Span for an action item: a plate with a checkable icon that toggles on click and reports each
 * change to an optional listener and tracker.
 */
open class ActionSpan(
    private val context: Context?,
    private val actionId: ActionParam,
    private val tracker: ActionsDecisionsAnalyticsTracker?,
    background: Drawable? = null
) : PlateSpan(
    context, background, context?.getDrawableById(R.drawable.ic_action_item)
), ClickableSpan, CallbackSpan, Checkable {

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )

        /**
         * Empty state set, so the icon's stateful drawable falls back to its default, unchecked
         * look.
         */
        private val UNCHECKED_STATE_SET = intArrayOf(
        )
    }

    private var checked = false
    var isEnabled = true
    var onActionCheckedListener: OnActionCheckedListener? = null

    constructor(context: Context?, actionId: ActionParam) : this(context, actionId, null)

    /**
     * The callback belongs to the icon, so the icon's own invalidations reach whatever host is set
     * here.
     */
    override var callback: Drawable.Callback?
        get() {
            return icon?.callback
        }
        set(value) {
            icon?.callback = value
        }

    override fun onAdjustBounds(bounds: Rect) {
        super.onAdjustBounds(bounds)
        // Shrink the bounds vertically and widen them on the right side.
        bounds.top += dpToPx(context, R.dimen.plate_padding_small)
        bounds.bottom -= dpToPx(context, R.dimen.plate_padding_top)
        bounds.right += dpToPx(context, R.dimen.plate_padding_top)
    }

    override fun onClick(v: View?) {
        // A disabled span ignores clicks entirely: no state change, no listener call, no tracking.
        if (isEnabled) {
            toggle()
            refreshIconState(v)
        }
    }

    /**
     * Redraws the view so the icon reflects the current state. Selectable text views are
     * temporarily switched to a software layer and restored after the redraw.
     */
    private fun refreshIconState(v: View?) {
        if (v is TextView && v.isTextSelectable) {
            val originalLayer = v.layerType
            // The redraw is posted to run on a later pass while the view renders in software; the
            // original layer type is restored right after it.
            v.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            v.post {
                v.invalidate()
                v.setLayerType(originalLayer, null)
            }
        } else {
            v?.invalidate()
        }
    }

    /**
     * Set the checked state of the span, update the stateful drawable icon and notify the listener.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        icon?.state = if (isChecked) CHECKED_STATE_SET else UNCHECKED_STATE_SET
        // Fires on every call, even when the state did not change.
        onActionCheckedListener?.onActionChecked(actionId, this.checked)
    }

    /**
     * @return The current checked state of the span.
     */
    override fun isChecked(): Boolean = checked

    /**
     * Invert the checked state of the span and track the change.
     */
    override fun toggle() {
        // The state is set first, so the tracker receives the new value.
        setChecked(!checked)
        tracker?.trackActionChecked(checked)
    }
}
