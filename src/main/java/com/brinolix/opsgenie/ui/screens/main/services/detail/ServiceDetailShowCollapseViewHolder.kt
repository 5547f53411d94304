/*
 * Holds a single-button row built from a ShowCollapse item: the item sets the button's enabled
 * state, label and click action on each bind.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemServiceDetailShowCollapseUpdatesBinding

internal class ServiceDetailShowCollapseViewHolder(
    private val binding: ItemServiceDetailShowCollapseUpdatesBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ServiceDetailItem.ShowCollapse) {
        // The button stays disabled while the item is loading, and the click can fire again only
        // after a rebind with isLoading false.
        binding.buttonSubscribe.isEnabled = !item.isLoading
        binding.buttonSubscribe.setOnClickListener { item.onClickShowCollapse() }
        // A collapsed item shows "Show update(s)", and an expanded one shows "Collapse update(s)".
        binding.buttonSubscribe.text = if (item.isCollapsed) "Show update(s)" else "Collapse update(s)"
    }

    companion object {
        fun create(parent: ViewGroup): ServiceDetailShowCollapseViewHolder {
            val binding = ItemServiceDetailShowCollapseUpdatesBinding.inflate(parent.inflater, parent, false)

            return ServiceDetailShowCollapseViewHolder(binding)
        }
    }
}
