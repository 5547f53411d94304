/*
 * Lists forwardings. Each ForwardingListItem carries the text shown in one row plus that row's
 * click callback. ForwardingViewHolder creates and binds the rows, and the adapter passes it the
 * item at each position.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page

import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

import java.util.Objects

class ForwardingsAdapter : OGListAdapter<ForwardingsAdapter.ForwardingListItem, ForwardingViewHolder>(DiffCallback) {

    data class ForwardingListItem(
        val id: String,
        val fullName: String,
        val startDate: String,
        val endDate: String,
        val isClickable: Boolean,
        val onClick: () -> Unit
    ) {
        // The click callback is left out of equality so list diffing only looks at displayed data.
        override fun equals(other: Any?): Boolean =
            other is ForwardingListItem &&
                id == other.id &&
                fullName == other.fullName &&
                startDate == other.startDate &&
                endDate == other.endDate &&
                isClickable == other.isClickable

        /**
         * hashCode uses the same five fields as equals, so items that differ only in onClick are
         * equal and hash alike.
         */
        override fun hashCode(): Int = Objects.hash(id, fullName, startDate, endDate, isClickable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForwardingViewHolder =
        ForwardingViewHolder.create(parent)

    override fun onBindViewHolder(holder: ForwardingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
