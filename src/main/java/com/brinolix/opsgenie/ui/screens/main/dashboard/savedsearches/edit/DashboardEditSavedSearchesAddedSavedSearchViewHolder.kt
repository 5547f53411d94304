/*
 * Shows one saved search that is already added, with a remove button and a drag handle. The
 * adapter passes in the remove callback and the drag listener through create, and bind fills the
 * row for each item. A touch listener set once in init starts a drag of this holder from the
 * handle.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardEditSavedSearchesSavedSearchBinding
import com.brinolix.opsgenie.util.draggable.OnStartDragListener

internal class DashboardEditSavedSearchesAddedSavedSearchViewHolder(
    private val binding: ItemDashboardEditSavedSearchesSavedSearchBinding,
    private val onRemoveSavedSearchClicked: (id: String) -> Unit,
    private val onStartDragListener: OnStartDragListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets every view property on each bind, so a recycled row never keeps values from its
     * previous item. The click listener is replaced each time so that it captures the current
     * item's id.
     */
    fun bind(addedSavedSearch: EditSavedSearchesItem.SavedSearchItem.AddedSavedSearch) {
        binding.textViewSavedSearch.text = addedSavedSearch.name

        binding.imageViewDrag.isVisible = true
        binding.imageViewIcon.setImageResource(R.drawable.ic_remove_circle)
        binding.imageViewIcon.setPadding(binding.root.resources.getDimensionPixelSize(R.dimen.margin_8dp))
        binding.imageViewIcon.isClickable = true
        binding.imageViewIcon.setOnClickListener { onRemoveSavedSearchClicked(addedSavedSearch.id) }
    }

    init {
        // Returning false leaves the touch unconsumed, so the handle's own touch handling still
        // runs. The drag is started only on ACTION_DOWN.
        binding.imageViewDrag.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onStartDragListener.onStartDrag(this)
            }
            false
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onRemoveSavedSearchClicked: (id: String) -> Unit,
            onStartDragListener: OnStartDragListener
        ) =
            DashboardEditSavedSearchesAddedSavedSearchViewHolder(
                binding = ItemDashboardEditSavedSearchesSavedSearchBinding
                    .inflate(parent.inflater, parent, false),
                onRemoveSavedSearchClicked = onRemoveSavedSearchClicked,
                onStartDragListener = onStartDragListener
            )
    }
}
