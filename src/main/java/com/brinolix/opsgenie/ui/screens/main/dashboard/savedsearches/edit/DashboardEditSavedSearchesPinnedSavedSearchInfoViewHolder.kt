/*
 * Shows a fixed notice row saying that pinned searches can only be unpinned from the web
 * application. create inflates the info layout, and bind writes the message without taking any
 * item data.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardEditSavedSearchesInfoBinding

internal class DashboardEditSavedSearchesPinnedSavedSearchInfoViewHolder(private val binding: ItemDashboardEditSavedSearchesInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.textViewInfo.text = "Pinned search can only be unpinned from Opsgenie web application"
    }

    companion object {
        fun create(parent: ViewGroup): DashboardEditSavedSearchesPinnedSavedSearchInfoViewHolder {
            // The view is inflated detached from the parent, because RecyclerView attaches the
            // returned view itself.
            val binding = ItemDashboardEditSavedSearchesInfoBinding.inflate(parent.inflater, parent, false)
            return DashboardEditSavedSearchesPinnedSavedSearchInfoViewHolder(binding)
        }
    }
}
