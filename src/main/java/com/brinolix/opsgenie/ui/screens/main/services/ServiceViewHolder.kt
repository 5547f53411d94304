/*
 * Renders one ServiceListItem as a card: the name with an optional external icon, an open-incident
 * marker, and description, owner and tags, each shown with its label only when it has content.
 * Every visibility and text is set on each bind, so a recycled view carries nothing over from its
 * previous item.
 */
package com.brinolix.opsgenie.ui.screens.main.services

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemServiceBinding
import com.brinolix.opsgenie.util.extentions.setDrawableStart

class ServiceViewHolder(val binding: ItemServiceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ServiceListItem) {
        with(binding) {
            // A disabled root does not perform clicks, so onClick fires only for clickable items
            // even though the listener is always set.
            root.isEnabled = item.isClickable
            root.setOnClickListener {
                item.onClick()
            }
            textViewServiceName.text = item.name

            textViewServiceName.setDrawableStart(if (item.isExternal) R.drawable.ic_status_page else 0)
            textViewHasIncident.visibility = if (item.hasOpenIncident) View.VISIBLE else View.GONE


            textViewDescription.text = item.description
            textViewOwner.text = item.owner
            textViewTags.text = item.tags

            // Each value and its label hide together, for example an empty description hides both
            // textViewDescription and textViewDescriptionLabel.
            val hasDescription = item.description.isNotEmpty()
            textViewDescription.visibility = if (hasDescription) View.VISIBLE else View.GONE
            textViewDescriptionLabel.visibility = if (hasDescription) View.VISIBLE else View.GONE

            // An orphan service keeps the owner row visible even when its owner string is empty.
            val hasOwner = item.isOrphan || item.owner.isNotEmpty()
            textViewOwner.visibility = if (hasOwner) View.VISIBLE else View.GONE
            textViewOwnerLabel.visibility = if (hasOwner) View.VISIBLE else View.GONE

            val hasTags = item.tags.isNotEmpty()
            textViewTags.visibility = if (hasTags) View.VISIBLE else View.GONE
            textViewTagsLabel.visibility = if (hasTags) View.VISIBLE else View.GONE
        }
    }

    companion object {
        fun create(parent: ViewGroup): ServiceViewHolder {
            return ServiceViewHolder(
                ItemServiceBinding.inflate(parent.getInflater(), parent, false),
            )
        }
    }
}
