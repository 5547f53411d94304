/*
 * Diffs responder rows: the same responderId means the same row, which is rebound only when the
 * old and new items are not equal.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders

import androidx.recyclerview.widget.DiffUtil

object DiffCallback : DiffUtil.ItemCallback<ResponderListItem>() {
    override fun areItemsTheSame(oldItem: ResponderListItem, newItem: ResponderListItem) =
        oldItem.responderId == newItem.responderId

    override fun areContentsTheSame(oldItem: ResponderListItem, newItem: ResponderListItem) =
        oldItem == newItem
}
