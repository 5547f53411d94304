/*
 * Adapts ServiceListItem rows to ServiceViewHolder inside OGEndlessListAdapter.
 */
package com.brinolix.opsgenie.ui.screens.main.services

import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.widget.OGEndlessListAdapter

class ServiceAdapter :
    OGEndlessListAdapter<ServiceListItem, ServiceViewHolder>(DiffCallback) {

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceViewHolder {
        return ServiceViewHolder.create(parent)
    }

    override fun onBindItemViewHolder(
        holder: ServiceViewHolder,
        item: ServiceListItem
    ) {
        holder.bind(item)
    }

    /**
     * Every item returns 0, so all rows share one view type and any holder can be reused for any
     * row.
     */
    override fun getViewType(item: ServiceListItem): Int = 0

}
