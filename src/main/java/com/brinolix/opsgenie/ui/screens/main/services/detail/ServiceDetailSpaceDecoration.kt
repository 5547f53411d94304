/*
 * Adds a fixed gap below a service detail row when the row after it is an event, which separates
 * event blocks in the list. Rows in other adapters get no offset, and so do the last row and any
 * position not backed by ServiceDetailItem data.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.ui.common.widget.ListItem

class ServiceDetailSpaceDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * 16dp converted to pixels once at construction and truncated by toInt; for example, density
     * 2.625 gives 42 pixels.
     */
    val space = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        16f,
        context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? ServiceDetailAdapter ?: return

        // getOrNull turns a NO_POSITION index of -1, or a next index past the end, into null, so
        // both cases return without an offset.
        val position = parent.getChildAdapterPosition(view)
        val currentItem = adapter.currentList.getOrNull(position)
            .let { it as? ListItem.Item<*> }
            ?.let { it.data as? ServiceDetailItem }
            ?: return
        val nextItem = adapter.currentList.getOrNull(position + 1)
            .let { it as? ListItem.Item<*> }
            ?.let { it.data as? ServiceDetailItem }
            ?: return

        // Adds space below an item only when the following item is an event
        val shouldApplyOffset = when (currentItem) {
            is ServiceDetailItem.Description -> nextItem is ServiceDetailItem.Event
            is ServiceDetailItem.Subscribe -> return
            is ServiceDetailItem.Unsubscribe -> return
            is ServiceDetailItem.Event, is ServiceDetailItem.EventUpdate,
            ServiceDetailItem.EventAnyUpdate, is ServiceDetailItem.ShowCollapse ->
                nextItem is ServiceDetailItem.Event;
            // NoIncidents returns early, like the subscription rows, so it never gets the gap even
            // when an event follows. The when has no else branch, so a new item kind needs a
            // branch here.
            ServiceDetailItem.NoIncidents -> return
        }

        if (shouldApplyOffset) outRect.bottom = space
    }
}
