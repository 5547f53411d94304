/*
 * Placeholder row for the EmptySelectedSavedSearch item; it only inflates its layout.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardEditSavedSearchesEmptySelectedBinding

internal class DashboardEditSavedSearchesEmptySelectedSavedSearchViewHolder(
    binding: ItemDashboardEditSavedSearchesEmptySelectedBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Nothing to bind, because the row's content comes entirely from the inflated layout. The
     * adapter still calls this method for that item kind.
     */
    fun bind() {

    }

    companion object {

        fun create(parent: ViewGroup) = DashboardEditSavedSearchesEmptySelectedSavedSearchViewHolder(
            binding = ItemDashboardEditSavedSearchesEmptySelectedBinding.inflate(
                parent.inflater,
                parent,
                false
            )
        )
    }
}
