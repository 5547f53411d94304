package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by key; equality then decides whether a matched row redraws.
 */
object DiffCallback : DiffUtil.ItemCallback<IncidentDetailInfoItem>() {
    override fun areItemsTheSame(oldItem: IncidentDetailInfoItem, newItem: IncidentDetailInfoItem) =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: IncidentDetailInfoItem, newItem: IncidentDetailInfoItem) =
        oldItem == newItem
}
