package com.brinolix.opsgenie.ui.screens.main.linking.list.tickets

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by ticket id; equality then decides whether a matched row redraws.
 */
object DiffCallback : DiffUtil.ItemCallback<LinkedTicketsListItem>() {
    override fun areItemsTheSame(oldItem: LinkedTicketsListItem, newItem: LinkedTicketsListItem) =
        oldItem.ticketId == newItem.ticketId

    override fun areContentsTheSame(oldItem: LinkedTicketsListItem, newItem: LinkedTicketsListItem) =
        oldItem == newItem
}
