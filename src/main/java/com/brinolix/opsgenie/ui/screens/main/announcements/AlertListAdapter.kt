/*
 * Turns alert list items into rows of an endless list: each new AlertViewHolder gets the three
 * click callbacks, and binding simply hands the item to it.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements

import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.widget.OGEndlessListAdapter

internal class AlertListAdapter(
    private val clickListener: (AlertListItem) -> Unit,
    private val longClickListener: (AlertListItem) -> Unit,
    private val actionsClickListener: (AlertListItem) -> Unit
) : OGEndlessListAdapter<AlertListItem, AlertViewHolder>(DiffCallback) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        return AlertViewHolder.create(parent, clickListener, longClickListener, actionsClickListener)
    }

    override fun onBindItemViewHolder(holder: AlertViewHolder, item: AlertListItem) {
        holder.bind(item)
    }

    /**
     * Every item reports the same view type, so all rows share one holder kind.
     */
    override fun getViewType(item: AlertListItem): Int = 0
}
