/*
 * Binds the unsubscribe row of the service detail list: the button is disabled while the item
 * reports loading. create inflates the layout with the parent's layout params but leaves attaching
 * to RecyclerView.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemServiceDetailUnsubscribeBinding

internal class ServiceDetailUnsubscribeViewHolder(
    private val binding: ItemServiceDetailUnsubscribeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ServiceDetailItem.Unsubscribe) {
        with(binding) {
            buttonUnsubscribe.isEnabled = !item.isLoading
            // The listener is replaced on every bind, so a recycled holder calls the callback of
            // the item it currently shows.
            buttonUnsubscribe.setOnClickListener { item.onClickUnsubscribe.invoke() }
        }
    }

    companion object {
        fun create(parent: ViewGroup): ServiceDetailUnsubscribeViewHolder {
            val binding = ItemServiceDetailUnsubscribeBinding.inflate(parent.inflater, parent, false)
            return ServiceDetailUnsubscribeViewHolder(binding)
        }
    }
}
