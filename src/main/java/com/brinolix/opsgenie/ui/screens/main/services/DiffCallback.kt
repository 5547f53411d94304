package com.brinolix.opsgenie.ui.screens.main.services

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallback : DiffUtil.ItemCallback<ServiceListItem>() {
    override fun areItemsTheSame(oldItem: ServiceListItem, newItem: ServiceListItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ServiceListItem, newItem: ServiceListItem): Boolean {
        return oldItem == newItem
    }
}
