package com.atlassian.mobilekit.module.emoji.picker

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.emoji.R

/**
 * This class pops up a horizontal recycler view at the position of an anchor view.
 */
class RecyclerPopupWindow(private val context: Context) {
    /**
     * Styled with the platform's list popup window attribute, with no separate style resource.
     */
    private val popup = PopupWindow(context, null, android.R.attr.listPopupWindowStyle, 0)
    /**
     * Inflated with no parent, so the layout root's own layout params are not applied here.
     */
    private val recyclerView: RecyclerView = LayoutInflater.from(context).inflate(R.layout.emoji_variants, null) as RecyclerView

    init {
        popup.contentView = recyclerView
        popup.height = WRAP_CONTENT
        popup.width = WRAP_CONTENT

        // Not fixed-size, because adapter changes can alter the list width and the popup wraps its
        // content.
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Outside touches reach the window as ACTION_OUTSIDE, which the touch interceptor below
        // checks for.
        popup.isOutsideTouchable = true
    }

    /**
     * Sets an adapter in the recycler view.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        recyclerView.adapter = adapter
    }

    /**
     * Shows the RecyclerView as a popup at the anchor's screen position, shifted up and left by the configured offsets.
     *
     * @param anchor anchor view to pop out
     */
    fun show(anchor: View) {
        val anchorPosition = IntArray(2)
        // Screen coordinates match showAtLocation with NO_GRAVITY. An anchor at (300, 800) with
        // offsets 20 and 60 shows at (280, 740).
        anchor.getLocationOnScreen(anchorPosition)

        val popupOffsetY = context.resources.getDimensionPixelOffset(R.dimen.picker_item_offset_y)
        val popupOffsetX = context.resources.getDimensionPixelOffset(R.dimen.picker_item_offset_x)
        val anchorPointX = anchorPosition[0]
        val anchorPointY = anchorPosition[1]

        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorPointX - popupOffsetX, anchorPointY - popupOffsetY)
    }

    /**
     * Set a listener to receive a callback when the user touches outside of the window.
     */
    fun setOnTouchOutsideDismissListener(listener: PopupWindow.OnDismissListener) {
        // Replaces any earlier interceptor, so only the latest listener is called.
        popup.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                listener.onDismiss()
            }
            // The touch is not consumed so it still reaches the views in the list
            false
        }
    }

    /**
     * Dismisses the popup.
     */
    fun dismiss() {
        popup.dismiss()
    }
}
