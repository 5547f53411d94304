/*
 * Shows a service's description and tags in a service detail row, hiding each one when it is
 * empty; create inflates the row's layout.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemServiceDetailDescriptionBinding

internal class ServiceDetailDescriptionViewHolder(
    private val binding: ItemServiceDetailDescriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ServiceDetailItem.Description) {
        binding.textViewDescription.text = item.description
        // An empty description is set to GONE so it takes no space in the row.
        binding.textViewDescription.visibility = if (item.description.isNotEmpty()) View.VISIBLE else View.GONE

        binding.tags.visibility = if (item.tags.isNotEmpty()) View.VISIBLE else View.GONE
        // setTags runs even when the tag list is empty, so every bind passes the current item's
        // tags to the view.
        binding.tags.setTags(item.tags)
    }

    companion object {
        fun create(parent: ViewGroup): ServiceDetailDescriptionViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = ItemServiceDetailDescriptionBinding.inflate(parent.inflater, parent, false)
            return ServiceDetailDescriptionViewHolder(binding)
        }
    }
}
