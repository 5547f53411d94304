/*
 * Shows impacted-service rows in a RecyclerView and reports taps by service id. Each holder comes
 * from the holder's create factory and receives the click callback that was passed to the
 * adapter's constructor. Each position is then bound to its item, and list diffing goes through
 * DiffCallback.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.relatedservices

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemIncidentStatusRelatedServicesBinding
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class IncidentStatusRelatedServicesAdapter(
    private val onRelatedServiceClicked: (serviceId: String) -> Unit
) : OGListAdapter<IncidentStatusRelatedServiceItem, IncidentStatusRelatedServicesAdapter.IncidentStatusRelatedServiceViewModel>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentStatusRelatedServiceViewModel {
        // A holder keeps the same callback for its whole life; only the item captured at bind time
        // changes.
        return IncidentStatusRelatedServiceViewModel.create(parent, onRelatedServiceClicked)
    }

    override fun onBindViewHolder(holder: IncidentStatusRelatedServiceViewModel, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    class IncidentStatusRelatedServiceViewModel(
        private val binding: ItemIncidentStatusRelatedServicesBinding,
        private val onRelatedServiceClicked: (serviceId: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(
                parent: ViewGroup,
                onRelatedServiceClicked: (serviceId: String) -> Unit
            ): IncidentStatusRelatedServiceViewModel = IncidentStatusRelatedServiceViewModel(
                ItemIncidentStatusRelatedServicesBinding.inflate(parent.inflater, parent, false),
                onRelatedServiceClicked
            )
        }

        fun bind(item: IncidentStatusRelatedServiceItem) = with(binding) {

            textViewServiceName.text = item.serviceName
            textViewTeamName.text = item.teamName

            // Rebinding replaces the listener, so a recycled holder reports the id of its current
            // item rather than a previous one.
            root.setOnClickListener { onRelatedServiceClicked(item.serviceId) }
        }
    }
}
