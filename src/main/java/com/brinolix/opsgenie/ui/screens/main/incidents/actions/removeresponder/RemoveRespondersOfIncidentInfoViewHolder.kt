/*
 * Inflates the fixed info row. The holder keeps no reference to its binding and has no bind
 * method, so the row's content comes only from the layout and nothing changes on rebind.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.databinding.ItemRemoveRespondersOfIncidentInfoBinding

internal class RemoveRespondersOfIncidentInfoViewHolder(
    binding: ItemRemoveRespondersOfIncidentInfoBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Passing false leaves attaching the view to RecyclerView.
         */
        fun create(parent: ViewGroup): RemoveRespondersOfIncidentInfoViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemRemoveRespondersOfIncidentInfoBinding.inflate(layoutInflater, parent, false)
            return RemoveRespondersOfIncidentInfoViewHolder(binding)
        }
    }

}
