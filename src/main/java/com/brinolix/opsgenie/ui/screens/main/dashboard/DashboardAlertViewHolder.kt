/*
 * Shows the dashboard's four alert counters and turns a tap on any counter into an AlertFilterType
 * for the listener. Binding switches between a loading spinner and the counts, and separately
 * shows a refresh indicator.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardAlertBinding
import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType

internal class DashboardAlertViewHolder(
    private val binding: ItemDashboardAlertBinding,
    listener: (AlertFilterType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Click handlers are set once, when the holder is created, rather than on every bind. A
     * recycled holder therefore keeps sending the same four fixed filter types.
     */
    init {
        binding.openContainer.setOnClickListener { listener.invoke(AlertFilterType.Open) }
        binding.criticalContainer.setOnClickListener { listener.invoke(AlertFilterType.Critical) }
        binding.unackedContainer.setOnClickListener { listener.invoke(AlertFilterType.UnAcked) }
        binding.unseenContainer.setOnClickListener { listener.invoke(AlertFilterType.NotSeen) }
    }

    companion object {

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the item view
         * itself.
         */
        fun create(
            parent: ViewGroup,
            listener: (AlertFilterType) -> Unit
        ): DashboardAlertViewHolder =
            ItemDashboardAlertBinding.inflate(parent.inflater, parent, false)
                .run { DashboardAlertViewHolder(this, listener) }
    }

    /**
     * Null dashboardAlertData means the counts have not loaded, so the spinner shows and the
     * counters are hidden but keep their space. When data is present, any missing count string
     * shows as "0". Both branches set both views, since a recycled holder may carry the other
     * state.
     */
    fun bind(alert: DashboardListItem.Alert) {
        binding.run {
            val alertData = alert.dashboardAlertData
            alertData?.run {
                progressBar.isVisible = false
                countContainer.isVisible = true
                open.text = openAlertsStr ?: "0"
                unseen.text = unSeenAlertsStr ?: "0"
                unacked.text = unackedAlertsStr ?: "0"
                critical.text = criticalAlertsStr ?: "0"
            }
            if (alertData == null) {
                progressBar.isVisible = true
                countContainer.isInvisible = true
            }
            // Set apart from the data check, so the refresh spinner can appear over counts that
            // are already loaded.
            refreshProgressBar.isVisible = alert.isRefreshing
        }
    }
}
