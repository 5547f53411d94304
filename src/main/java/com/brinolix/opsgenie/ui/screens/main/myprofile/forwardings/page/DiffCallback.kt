/*
 * Matches forwarding rows by id, so an edited forwarding keeps its row; the row redraws when the
 * old and new items are not equal.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page

import androidx.recyclerview.widget.DiffUtil
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page.ForwardingsAdapter.ForwardingListItem

internal object DiffCallback : DiffUtil.ItemCallback<ForwardingListItem>() {
    override fun areItemsTheSame(oldItem: ForwardingListItem, newItem: ForwardingListItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ForwardingListItem, newItem: ForwardingListItem): Boolean {
        return oldItem == newItem
    }
}
