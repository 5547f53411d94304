/*
 * Shows the dashboard's four incident counters (open, critical, resolved and unseen) and turns a
 * tap on any counter into an IncidentFilterType for the listener. Binding switches between a
 * loading spinner and the counts, and separately shows a refresh indicator.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardIncidentBinding
import com.brinolix.opsgenie.domain.interactor.incident.IncidentFilterType

internal class DashboardIncidentViewHolder(
    private val binding: ItemDashboardIncidentBinding,
    listener: (IncidentFilterType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Handlers are attached once, at creation, so a recycled holder keeps reporting the same fixed
     * filter types whatever item it is later bound to.
     */
    init {
        binding.openContainer.setOnClickListener { listener.invoke(IncidentFilterType.Open) }
        binding.criticalContainer.setOnClickListener { listener.invoke(IncidentFilterType.Critical) }
        binding.resolvedContainer.setOnClickListener { listener.invoke(IncidentFilterType.Resolved) }
        binding.unseenContainer.setOnClickListener { listener.invoke(IncidentFilterType.NotSeen) }
    }

    companion object {

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the item view
         * itself.
         */
        fun create(
            parent: ViewGroup,
            listener: (IncidentFilterType) -> Unit
        ): DashboardIncidentViewHolder =
            ItemDashboardIncidentBinding.inflate(parent.inflater, parent, false)
                .run { DashboardIncidentViewHolder(this, listener) }
    }

    /**
     * Null dashboardIncidentData means the counts are still loading, so the spinner shows and the
     * counters turn invisible but keep their layout space. Otherwise each missing count string
     * falls back to "0". Both branches write both views, so state left from an earlier bind is
     * replaced.
     */
    fun bind(incident: DashboardListItem.Incident) {
        binding.run {
            val incidentData = incident.dashboardIncidentData
            incidentData?.run {
                progressBar.isVisible = false
                countContainer.isVisible = true
                open.text = openIncidentCount ?: "0"
                resolved.text = resolvedIncidentCount ?: "0"
                unseen.text = unreadIncidentCount ?: "0"
                critical.text = criticalIncidentCount ?: "0"
            }
            if (incidentData == null) {
                progressBar.isVisible = true
                countContainer.isInvisible = true
            }
            // Independent of whether data is present, so a refresh can be shown on top of counts
            // that are already loaded.
            refreshProgressBar.isVisible = incident.isRefreshing
        }
    }
}
