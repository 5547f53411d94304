/*
 * Compares edit-list rows for DiffUtil: rows are the same item only when class and key both match,
 * and unchanged only when equals holds.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallback : DiffUtil.ItemCallback<EditSavedSearchesItem>() {
    override fun areItemsTheSame(oldItem: EditSavedSearchesItem, newItem: EditSavedSearchesItem): Boolean {
        return oldItem::class == newItem::class && oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: EditSavedSearchesItem, newItem: EditSavedSearchesItem): Boolean {
        return oldItem == newItem
    }
}
