/*
 * Compares dashboard list entries for DiffUtil: rows match by Kotlin class alone, and a matched
 * row is redrawn only when equals reports changed content.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallback : DiffUtil.ItemCallback<DashboardListItem>() {
    override fun areItemsTheSame(oldItem: DashboardListItem, newItem: DashboardListItem): Boolean {
        return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: DashboardListItem, newItem: DashboardListItem): Boolean {
        return oldItem == newItem
    }
}
