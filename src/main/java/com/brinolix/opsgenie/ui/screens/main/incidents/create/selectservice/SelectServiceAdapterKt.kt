package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by equality, which compares the service only and ignores the click handler.
 */
object DiffCallback : DiffUtil.ItemCallback<SelectServiceItem>() {
    override fun areItemsTheSame(oldItem: SelectServiceItem, newItem: SelectServiceItem) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: SelectServiceItem, newItem: SelectServiceItem) =
        oldItem == newItem
}
