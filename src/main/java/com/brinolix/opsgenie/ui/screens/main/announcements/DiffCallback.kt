/*
 * Tells list diffing which alert rows match.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallback : DiffUtil.ItemCallback<AlertListItem>() {
    override fun areItemsTheSame(oldItem: AlertListItem, newItem: AlertListItem): Boolean {
        // Identity combines display type and alert id, so the same alert under another type is a
        // different row.
        return oldItem.listType == newItem.listType && oldItem.alert.id == newItem.alert.id
    }

    override fun areContentsTheSame(oldItem: AlertListItem, newItem: AlertListItem): Boolean {
        return oldItem == newItem
    }
}
