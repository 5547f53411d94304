/*
 * Binds a saved search that is not yet on the dashboard. The row shows the search's name, removes
 * the drag handle and turns the icon into an add button. Tapping that button passes the search's
 * id to the callback given to create.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardEditSavedSearchesSavedSearchBinding

internal class DashboardEditSavedSearchesOtherSavedSearchViewHolder(
        private val binding: ItemDashboardEditSavedSearchesSavedSearchBinding,
        private val onAddSavedSearchClicked: (savedSearchId: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(otherSavedSearch: EditSavedSearchesItem.SavedSearchItem.OtherSavedSearch) = with(binding) {
        textViewSavedSearch.text = otherSavedSearch.name

        // isGone sets the handle's visibility to GONE, so it takes no space in the layout. The
        // pinned row instead keeps that space by using isInvisible.
        imageViewDrag.isGone = true

        with(imageViewIcon) {
            setImageResource(R.drawable.ic_add_circle)
            // The add icon uses the 4dp margin as padding on all four sides, while the pinned
            // row's icon uses 8dp.
            val paddingDimension = root.resources.getDimensionPixelSize(R.dimen.margin_4dp)
            setPadding(paddingDimension, paddingDimension, paddingDimension, paddingDimension)
            isVisible = true
            isClickable = true
            // Each bind sets a new listener that captures this item's id, replacing any listener
            // left from an earlier bind of a recycled holder.
            setOnClickListener {
                onAddSavedSearchClicked.invoke(otherSavedSearch.id)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, onAddSavedSearchClicked: (savedSearchId: String) -> Unit): DashboardEditSavedSearchesOtherSavedSearchViewHolder {
            val binding = ItemDashboardEditSavedSearchesSavedSearchBinding.inflate(parent.inflater, parent, false)
            return DashboardEditSavedSearchesOtherSavedSearchViewHolder(binding, onAddSavedSearchClicked)
        }
    }

}
