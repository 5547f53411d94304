/*
 * Inflates the header row and fills its text view with a Header item's title. The adapter calls
 * create once per new holder and bind on each rebind, so bind must overwrite the text each time
 * because a recycled holder may still show an earlier title.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.databinding.ItemRemoveRespondersOfIncidentHeaderBinding

internal class RemoveRespondersOfIncidentHeaderViewHolder(
    private val binding: ItemRemoveRespondersOfIncidentHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RemoveRespondersOfIncidentItem.Header) {
        binding.textViewHeader.setText(item.title)
    }

    companion object {
        /**
         * Passing false leaves attaching the view to RecyclerView.
         */
        fun create(parent: ViewGroup): RemoveRespondersOfIncidentHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemRemoveRespondersOfIncidentHeaderBinding.inflate(layoutInflater, parent, false)
            return RemoveRespondersOfIncidentHeaderViewHolder(binding)
        }
    }

}
