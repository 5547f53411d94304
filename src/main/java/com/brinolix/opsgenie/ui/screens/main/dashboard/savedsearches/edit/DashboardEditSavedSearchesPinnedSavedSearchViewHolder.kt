/*
 * Binds a pinned saved search row using the same saved search item layout as the add row. It shows
 * the name and hides the drag handle without collapsing it. It also shows a pin icon that is
 * disabled and has no click handling, so a pinned row offers no action here.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardEditSavedSearchesSavedSearchBinding

internal class DashboardEditSavedSearchesPinnedSavedSearchViewHolder(
        private val binding: ItemDashboardEditSavedSearchesSavedSearchBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(pinnedSavedSearch: EditSavedSearchesItem.SavedSearchItem.PinnedSavedSearch) = with(binding) {
        textViewSavedSearch.text = pinnedSavedSearch.name

        // isInvisible hides the handle but keeps its space in the layout. The next line stops the
        // handle from taking clicks.
        imageViewDrag.isInvisible = true
        imageViewDrag.isClickable = false

        with(imageViewIcon) {
            setImageResource(R.drawable.ic_pin)
            val paddingDimension = root.resources.getDimensionPixelSize(R.dimen.margin_8dp)
            setPadding(paddingDimension, paddingDimension, paddingDimension, paddingDimension)
            isEnabled = false
            // Passing null removes any click listener the icon view still holds.
            setOnClickListener(null)
        }
    }

    companion object {
        fun create(parent: ViewGroup): DashboardEditSavedSearchesPinnedSavedSearchViewHolder {
            val binding = ItemDashboardEditSavedSearchesSavedSearchBinding.inflate(parent.inflater, parent, false)
            return DashboardEditSavedSearchesPinnedSavedSearchViewHolder(binding)
        }
    }

}
