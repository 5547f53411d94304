package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status

import androidx.recyclerview.widget.DiffUtil

/**
 * Constant keys for the single-instance items. Update keys are built from the update id instead.
 */
internal const val KEY_HEADER = "header"
internal const val KEY_NO_UPDATES = "no_updates"

/**
 * Rows match by key; equality then decides whether a matched row redraws.
 */
object DiffCallback : DiffUtil.ItemCallback<IncidentStatusListItem>() {
    override fun areItemsTheSame(oldItem: IncidentStatusListItem, newItem: IncidentStatusListItem) =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: IncidentStatusListItem, newItem: IncidentStatusListItem) =
        oldItem == newItem
}
