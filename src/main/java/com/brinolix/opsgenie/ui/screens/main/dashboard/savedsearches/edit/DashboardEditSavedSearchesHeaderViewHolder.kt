/*
 * Renders a section title row in the edit saved searches list. create inflates the header layout,
 * and bind copies the header item's title into its text view.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardEditSavedSearchesHeaderBinding

internal class DashboardEditSavedSearchesHeaderViewHolder(private val binding: ItemDashboardEditSavedSearchesHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: EditSavedSearchesItem.Header) = with(binding) {
        textViewHeader.text = header.title
    }

    companion object {
        fun create(parent: ViewGroup): DashboardEditSavedSearchesHeaderViewHolder {
            // attachToRoot is false because RecyclerView adds the returned item view to the list
            // itself.
            val binding = ItemDashboardEditSavedSearchesHeaderBinding.inflate(parent.inflater, parent, false)
            return DashboardEditSavedSearchesHeaderViewHolder(binding)
        }
    }

}
