package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

/**
 * Associated alerts of an incident, one alert card per row.
 */
class IncidentDetailAssociatedAlertsAdapter :
    OGListAdapter<AssociatedAlertListItem, IncidentDetailAssociatedAlertViewHolder>(AssociatedAlertDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        IncidentDetailAssociatedAlertViewHolder.create(parent)

    override fun onBindViewHolder(holder: IncidentDetailAssociatedAlertViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Rows match by alert id; equality then decides whether a matched row redraws.
     */
    private object AssociatedAlertDiffCallback : DiffUtil.ItemCallback<AssociatedAlertListItem>() {
        override fun areItemsTheSame(oldItem: AssociatedAlertListItem, newItem: AssociatedAlertListItem) =
            oldItem.alert.id == newItem.alert.id

        override fun areContentsTheSame(oldItem: AssociatedAlertListItem, newItem: AssociatedAlertListItem) =
            oldItem == newItem
    }
}
