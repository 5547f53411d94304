/*
 * Binds the subscribe row of the service detail list: the button is disabled while the item
 * reports loading. create inflates the layout with the parent's layout params but does not attach
 * it.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemServiceDetailSubscribeBinding

internal class ServiceDetailSubscribeViewHolder(
    private val binding: ItemServiceDetailSubscribeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ServiceDetailItem.Subscribe) {
        with(binding) {
            buttonSubscribe.isEnabled = !item.isLoading
            // The listener is replaced on every bind, so a recycled holder calls the callback of
            // the item it currently shows.
            buttonSubscribe.setOnClickListener { item.onClickSubscribe.invoke() }
        }
    }

    companion object {
        fun create(parent: ViewGroup): ServiceDetailSubscribeViewHolder {
            val binding = ItemServiceDetailSubscribeBinding.inflate(parent.inflater, parent, false)
            return ServiceDetailSubscribeViewHolder(binding)
        }
    }
}
