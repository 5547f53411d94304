/*
 * Shows AlertResponderStateItem rows through OGListAdapter, using DiffCallback to tell which rows
 * moved or changed when the list changes. Rows are matched by their index and rebound when their
 * items are unequal.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

/**
 * One row per responder state change; the row content comes entirely from its item.
 */
class AlertDetailResponderStatesAdapter :
    OGListAdapter<AlertResponderStateItem, AlertDetailResponderStatesViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AlertDetailResponderStatesViewHolder.create(parent)

    override fun onBindViewHolder(holder: AlertDetailResponderStatesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

private object DiffCallback : DiffUtil.ItemCallback<AlertResponderStateItem>() {
    /**
     * Items sharing an index count as the same row even if other fields differ. Those differences
     * are then caught by areContentsTheSame, which uses the item's equals.
     */
    override fun areItemsTheSame(oldItem: AlertResponderStateItem, newItem: AlertResponderStateItem): Boolean =
        oldItem.index == newItem.index

    override fun areContentsTheSame(oldItem: AlertResponderStateItem, newItem: AlertResponderStateItem): Boolean =
        oldItem == newItem
}
