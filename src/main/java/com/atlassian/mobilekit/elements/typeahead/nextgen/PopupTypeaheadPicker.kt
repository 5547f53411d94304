package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.elements.typeahead.R
import kotlin.math.min

internal class PopupTypeaheadPicker<T, VH : RecyclerView.ViewHolder>
/**
 * @param context a context to use dimension resources and [PopupWindow]
 * @param provider supplies the items and views shown in the picker
 * @param viewStrategy a instance of [TypeaheadViewStrategy.PopupViewStrategy] used to determine
 * where to attach the popup
 * @param orientation orientation of the picker list
 * @param onItemClickListener when item is clicked
 */
(
    val context: Context,
    provider: TypeaheadProvider<T, VH>,
    viewStrategy: TypeaheadViewStrategy.PopupViewStrategy,
    orientation: Typeahead.Orientation,
    onItemClickListener: ((T, Int) -> Unit)? = null,
    maxDisplayItemCount: Int,
    session: Session
) : TypeaheadPicker<T, VH>(
    context,
    provider,
    orientation,
    onItemClickListener,
    maxDisplayItemCount,
    session
) {

    internal val popupWindow = PopupWindow(context).apply {
        setBackgroundDrawable(
            ColorDrawable(context.getColorFromAttributes(R.attr.typeaheadPickerBackground))
        )
        elevation = context.resources.getDimension(R.dimen.typeahead_popup_window_elevation)
        // A touch outside dismisses the popup, which also fires onPickerDismissListener through
        // the listener below.
        isOutsideTouchable = true
        contentView = recyclerView
        // INPUT_METHOD_NEEDED lets the popup work alongside the soft keyboard that the text input
        // keeps open.
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        setOnDismissListener {
            onPickerDismissListener?.invoke()
        }
    }

    private val anchorView = viewStrategy.anchorView
    private val defaultHeight = context.resources
        .getDimensionPixelSize(R.dimen.typeahead_default_popup_height)

    init {
        recyclerView.itemAnimator = null
    }

    override fun onShow() {
        popupWindow.run {
            // The popup first opens at full maxHeight. onLayoutCompleted shrinks it to the content
            // and moves it once the real height is known.
            height = maxHeight
            width = anchorView.width
            showAtLocation(anchorView, Gravity.TOP, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDismiss() {
        popupWindow.dismiss()
    }

    override fun onLayoutCompleted(contentHeight: Int) {
        // Place the popup directly above the anchor view
        val location = IntArray(2).also { anchorView.getLocationOnScreen(it) }
        // Never taller than maxHeight. Example: anchor top at y=900, content 300, maxHeight 400
        // gives height 300 and y=600, so the popup's bottom edge meets the anchor's top.
        val height = minOf(maxHeight, contentHeight)
        val y = location[1] - height
        popupWindow.update(WindowManager.LayoutParams.MATCH_PARENT, y, WindowManager.LayoutParams.MATCH_PARENT, height)
    }

    /**
     * Capped both by the space the window has for the anchor and by the default height dimension.
     */
    private val maxHeight: Int
        get() = min(popupWindow.getMaxAvailableHeight(anchorView), defaultHeight)
}
