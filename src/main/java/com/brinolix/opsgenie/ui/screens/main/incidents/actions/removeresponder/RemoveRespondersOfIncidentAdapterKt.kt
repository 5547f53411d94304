package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by id; equality then decides whether a matched row redraws.
 */
internal object DiffCallback : DiffUtil.ItemCallback<RemoveRespondersOfIncidentItem>() {
    override fun areItemsTheSame(oldItem: RemoveRespondersOfIncidentItem, newItem: RemoveRespondersOfIncidentItem) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RemoveRespondersOfIncidentItem, newItem: RemoveRespondersOfIncidentItem) =
        oldItem == newItem
}
