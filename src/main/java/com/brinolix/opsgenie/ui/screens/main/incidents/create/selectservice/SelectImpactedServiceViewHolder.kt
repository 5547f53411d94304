/*
 * Holds one impacted-service row and builds its own view from the item layout.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSelectImpactedServiceBinding

internal class SelectImpactedServiceViewHolder(
        private val binding: ItemSelectImpactedServiceBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelectServiceItem.ImpactedServiceItem) {
        // Set on every bind so a recycled row replaces the previous item's click action with the
        // current one.
        binding.root.setOnClickListener {
            item.onClick()
        }

        binding.name.text = item.impactedServiceTemplate.name
    }

    companion object {

        fun create(parent: ViewGroup): SelectImpactedServiceViewHolder {
            // Not attached to the parent here, since RecyclerView attaches item views itself.
            val itemBinding = ItemSelectImpactedServiceBinding.inflate(
                    parent.inflater,
                    parent,
                    false
            )
            return SelectImpactedServiceViewHolder(itemBinding)
        }

    }

}
