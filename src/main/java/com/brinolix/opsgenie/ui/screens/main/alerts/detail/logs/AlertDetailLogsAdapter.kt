/*
 * Supplies alert log rows to the endless list base class, creating a self-binding view holder for
 * each row under one shared view type.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.widget.OGEndlessListAdapter

class AlertDetailLogsAdapter : OGEndlessListAdapter<AlertLogItem, AlertDetailLogsViewHolder>(DiffCallback) {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): AlertDetailLogsViewHolder {
        return AlertDetailLogsViewHolder.create(parent)
    }

    override fun onBindItemViewHolder(holder: AlertDetailLogsViewHolder, item: AlertLogItem) {
        holder.bind(item)
    }

    override fun getViewType(item: AlertLogItem): Int {
        return 0
    }
}

private object DiffCallback : DiffUtil.ItemCallback<AlertLogItem>() {
    /**
     * Identity and contents both use full equality, so any changed field makes DiffUtil treat the
     * row as removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: AlertLogItem, newItem: AlertLogItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: AlertLogItem, newItem: AlertLogItem): Boolean = oldItem == newItem
}
