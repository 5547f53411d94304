/*
 * Renders the expandable "impacted services" section of an incident detail list. On each bind it
 * clears and rebuilds one child row per service inside a plain container, not a nested list.
 * Expansion state, add rights and an ongoing-add flag all come from the bound section. Three
 * callbacks report the header tap, the tap on a single service with its id, and the add button.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemIncidentDetailSectionServicesBinding
import com.brinolix.opsgenie.databinding.ItemIncidentDetailSectionServicesItemBinding

class IncidentDetailSectionServicesViewHolder(
    private val binding: ItemIncidentDetailSectionServicesBinding,
    private val sectionItemClickListener: (IncidentDetailInfoItem.Sections) -> Unit,
    private val serviceClickListener: (String) -> Unit,
    private val addServiceClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(services: IncidentDetailInfoItem.Sections.Services) {
        // The holder is recycled, so rows from an earlier bind must be dropped first. Without
        // this, rows would pile up on each rebind.
        binding.containerImpactedServices.removeAllViews()

        // The first section (`index` 0) gets no start margin on the spacer, and every later one
        // gets 16dp. The params object is mutated in place and then reassigned so the view picks
        // up the change.
        with(binding.viewSpace.layoutParams as ViewGroup.MarginLayoutParams) {
            marginStart =
                if(services.index == 0) {
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_0dp)
                } else {
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_16dp)
                }
            binding.viewSpace.layoutParams = this
        }

        // Only the expanded state updates the add button, progress bar and service rows. The
        // collapsed branch just hides `containerExpanded` and swaps the arrow icon.
        if (services.expanded) {
            binding.containerExpanded.visibility = View.VISIBLE
            binding.buttonAddService.isVisible = services.hasAddRight
            binding.imageViewArrow.setImageResource(R.drawable.ic_key_arrow_down_n500)
            binding.progressBar.isVisible = services.areOngoingAddingServices
            // While services are being added, the progress bar shows and the add button is
            // disabled, so it cannot start a second add.
            binding.buttonAddService.isEnabled = !services.areOngoingAddingServices
            // An empty list shows the "no services" text instead of the empty container.
            if (services.serviceItems.isEmpty()) {
                binding.textViewNoServices.visibility = View.VISIBLE
                binding.containerImpactedServices.visibility = View.GONE
            } else {
                binding.textViewNoServices.visibility = View.GONE
                binding.containerImpactedServices.visibility = View.VISIBLE
                // A fresh row is inflated for every service on every bind. It is inflated with
                // attachToParent false and then added explicitly with `addView`.
                services.serviceItems.forEach { serviceItem ->
                    val itemBinding = ItemIncidentDetailSectionServicesItemBinding.inflate(
                        binding.containerImpactedServices.inflater,
                        binding.containerImpactedServices,
                        false
                    )
                    itemBinding.textViewServiceName.text = serviceItem.serviceName
                    itemBinding.root.setOnClickListener {
                        serviceClickListener(serviceItem.serviceId)
                    }
                    binding.containerImpactedServices.addView(itemBinding.root)
                }
            }
        } else {
            binding.containerExpanded.visibility = View.GONE
            binding.imageViewArrow.setImageResource(R.drawable.ic_key_arrow_right_n500)
        }

        // The listeners are reassigned on each bind so they capture the currently bound section.
        binding.root.setOnClickListener { sectionItemClickListener(services) }
        binding.buttonAddService.setOnClickListener { addServiceClickListener() }

    }

    companion object {
        fun create(
            parent: ViewGroup,
            sectionItemClickListener: (IncidentDetailInfoItem.Sections) -> Unit,
            serviceClickListener: (String) -> Unit,
            addServiceClickListener: () -> Unit
        ): IncidentDetailSectionServicesViewHolder =
            IncidentDetailSectionServicesViewHolder(
                binding = ItemIncidentDetailSectionServicesBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                ),
                sectionItemClickListener = sectionItemClickListener,
                serviceClickListener = serviceClickListener,
                addServiceClickListener = addServiceClickListener
            )
    }
}
