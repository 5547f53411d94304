/*
 * Tells DiffUtil which service detail rows are the same row and whether a row's contents changed.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallback : DiffUtil.ItemCallback<ServiceDetailItem>() {
    override fun areItemsTheSame(oldItem: ServiceDetailItem, newItem: ServiceDetailItem): Boolean {
        // Events and event updates match by index, and any other pair matches when both are the
        // same subclass, e.g. an Event and an EventUpdate that both have index 3 are still
        // different rows.
        return when {
            oldItem is ServiceDetailItem.Event && newItem is ServiceDetailItem.Event -> oldItem.index == newItem.index
            oldItem is ServiceDetailItem.EventUpdate && newItem is ServiceDetailItem.EventUpdate -> oldItem.index == newItem.index
            else -> oldItem::class == newItem::class
        }
    }

    override fun areContentsTheSame(oldItem: ServiceDetailItem, newItem: ServiceDetailItem): Boolean {
        return oldItem == newItem
    }
}
