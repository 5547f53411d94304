/*
 * Wraps the inflated no-incidents row layout; the row takes no item data, so there is no bind
 * method. create inflates it with attachToRoot false, leaving RecyclerView to attach the view to
 * the parent itself.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemServiceDetailNoIncidentsBinding

internal class ServiceDetailNoIncidentsViewHolder(
    private val binding: ItemServiceDetailNoIncidentsBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup
        ): ServiceDetailNoIncidentsViewHolder {
            val binding = ItemServiceDetailNoIncidentsBinding.inflate(parent.inflater, parent, false)
            return ServiceDetailNoIncidentsViewHolder(binding)
        }
    }
}
