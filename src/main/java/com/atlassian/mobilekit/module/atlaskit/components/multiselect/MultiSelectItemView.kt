/*
 * Renders one MultiSelectItem as a fixed-height suggestion row in a RecyclerView and reports taps
 * to a selection listener. The init block inflates the row and sets its padding, size and
 * background. bindItemToView then fills the title and subtitle, swaps in a newly built start view
 * or removes the old one, and rewires the title and subtitle constraints to match. The listener is
 * read only when a tap happens, so it may be set after binding, though binding without it logs a
 * warning.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R

class MultiSelectItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var selectionListener: MultiSelectSuggestionSelectionListener? = null
    private val titleView: TextView
    private val subtitleView: TextView
    /**
     * Start padding given to the title and subtitle only while a start view is present.
     */
    private val startViewEndMargin: Int

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.ak_multiselect_suggestion_item, this, true)
        titleView = findViewById(R.id.ak_multiselect_suggestion_item_title)
        subtitleView = findViewById(R.id.ak_multiselect_suggestion_item_subtitle)
        startViewEndMargin = context.resources.getDimensionPixelSize(R.dimen.ak_multiselect_start_view_end_margin)

        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.ak_multiselect_item_horizontal_padding)
        setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0)

        val height = context.resources.getDimensionPixelSize(R.dimen.ak_multiselect_item_height)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        background = context.getDrawable(R.drawable.ak_selectable_item_background)
        isClickable = true
    }

    fun bindItemToView(item: MultiSelectItem) {
        titleView.text = item.title
        if (item.subtitle == null) {
            subtitleView.visibility = GONE
        } else {
            subtitleView.text = item.subtitle
            subtitleView.visibility = VISIBLE
        }

        // let also runs when makeStartView is null, so the else branch resets title/subtitle alignment. A new
        // start view is built on every bind.
        item.makeStartView?.invoke().let { startView ->
            if (startView != null) {
                // Drops the start view left by an earlier bind, so a recycled row never holds two
                // children with this id.
                removeView(findViewById<View>(R.id.ak_multiselect_start_view))
                startView.id = R.id.ak_multiselect_start_view
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.startToStart = PARENT_ID
                params.topToTop = PARENT_ID
                params.bottomToBottom = PARENT_ID
                // The start view's end is chained to the title, while alignToStartView anchors the
                // title's start to the start view's end.
                params.endToStart = R.id.ak_multiselect_suggestion_item_title
                alignToStartView(titleView)
                alignToStartView(subtitleView)
                addView(startView, params)
            } else {
                removeView(findViewById<View>(R.id.ak_multiselect_start_view))
                resetAlignment(titleView)
                resetAlignment(subtitleView)
            }
        }

        if (selectionListener == null) {
            Sawyer.safe.w("MultiSelectItemView", "You are binding a MultiSelectItem to a MultiSelectItemView without setting a selection listener - you probably don't want to do this.")
        }

        // A non-selectable item is both unclickable and disabled, so it reports no selection.
        isClickable = item.selectable
        isEnabled = item.selectable

        // The lambda captures this item, and each bind replaces the listener, so a recycled row
        // reports only its latest item.
        setOnClickListener {
            selectionListener?.onSuggestionSelected(item)
        }
    }

    // Align the title/subtitle with the start view (if we have one)
    private fun alignToStartView(view: View) {
        // startToStart is cleared before startToEnd is set, so the view is not pinned to both the
        // parent and the start view.
        val params = view.layoutParams as LayoutParams
        params.startToStart = LayoutParams.UNSET
        params.startToEnd = R.id.ak_multiselect_start_view
        view.setPaddingRelative(startViewEndMargin, 0, 0, 0)
    }

    // Align the title/subtitle with the parent start when there is no start view
    private fun resetAlignment(view: View) {
        // Reverses alignToStartView: clears the link to the removed start view and drops its extra
        // padding.
        val params = view.layoutParams as LayoutParams
        params.startToEnd = LayoutParams.UNSET
        params.startToStart = PARENT_ID
        view.setPaddingRelative(0, 0, 0, 0)
    }
}
