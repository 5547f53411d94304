package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.relatedservices

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by service id; equality then decides whether a matched row redraws.
 */
object DiffCallback : DiffUtil.ItemCallback<IncidentStatusRelatedServiceItem>() {
    override fun areItemsTheSame(oldItem: IncidentStatusRelatedServiceItem, newItem: IncidentStatusRelatedServiceItem) =
        oldItem.serviceId == newItem.serviceId

    override fun areContentsTheSame(oldItem: IncidentStatusRelatedServiceItem, newItem: IncidentStatusRelatedServiceItem) =
        oldItem == newItem
}
