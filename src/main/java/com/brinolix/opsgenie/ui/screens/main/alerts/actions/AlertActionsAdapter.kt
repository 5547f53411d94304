/*
 * Renders the sheet's rows with two view types: an action row that reports taps to `listener`, and
 * an alert header row. Each item's class picks its view type, and that type picks the holder.
 * Items are diffed by equality alone. At bind time, the first action row is marked for a separator
 * and the last row is flagged as the end.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsItem.ActionOfSelectedAlerts
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsItem.AlertViewItem

class AlertActionsAdapter(private val listener: (AlertActionsItem.ActionOfSelectedAlerts) -> Unit) :
    OGListAdapter<AlertActionsItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ActionOfSelectedAlerts -> VIEW_TYPE_ACTION
            is AlertViewItem -> VIEW_TYPE_ALERT
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ACTION -> {
                ActionOfSelectedAlertsViewHolder.create(parent, listener)
            }
            VIEW_TYPE_ALERT -> {
                AlertViewHolder.create(parent)
            }
            else -> {
                // `getItemViewType` only returns the two constants, so this branch is reached only
                // by a type from elsewhere.
                throw RuntimeException("Unknown view filterType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The separator goes on the first action row: position 1 after a header, otherwise
        // position 0. The third argument is true only for the last row. For example, with [header,
        // Ack, Close], Ack gets the separator and Close is flagged as last.
        when (val item = getItem(position)) {
            is ActionOfSelectedAlerts -> {
                ((getItem(0) is AlertViewItem && holder.adapterPosition == 1) || (getItem(0) is ActionOfSelectedAlerts && holder.adapterPosition == 0)).let { showSeparator ->
                    (holder as ActionOfSelectedAlertsViewHolder).bind(item, showSeparator, ((holder).adapterPosition == itemCount - 1).let { shouldShowInTheEndOfZero ->
                        shouldShowInTheEndOfZero
                    })
                }
            }
            is AlertViewItem -> {
                (holder as AlertViewHolder).bind(item)
            }
        }.exhaustive
    }

    companion object {
        const val VIEW_TYPE_ACTION= 1
        const val VIEW_TYPE_ALERT = 2
    }
}

/**
 * Both checks use equality, so an item whose contents change counts as a removal plus an insertion
 * rather than an update.
 */
private object DiffCallback : DiffUtil.ItemCallback<AlertActionsItem>() {
    override fun areItemsTheSame(oldItem: AlertActionsItem, newItem: AlertActionsItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: AlertActionsItem, newItem: AlertActionsItem): Boolean = oldItem == newItem
}
