/*
 * Lists selectable services, turning each item variant into a view type and a matching view
 * holder.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class SelectServiceAdapter : OGListAdapter<SelectServiceItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * The enum ordinal is the view type, and onCreateViewHolder maps it back by index, so the enum
     * and both when blocks must gain a case together with any new item variant.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SelectServiceItem.ImpactedServiceItem -> ViewType.ImpactedService
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.values()[viewType]) {
            ViewType.ImpactedService -> SelectImpactedServiceViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because this position's view type produced a
        // SelectImpactedServiceViewHolder.
        when (item) {
            is SelectServiceItem.ImpactedServiceItem -> (holder as SelectImpactedServiceViewHolder).bind(item)
        }.exhaustive
    }

    private enum class ViewType {
        ImpactedService
    }

}
