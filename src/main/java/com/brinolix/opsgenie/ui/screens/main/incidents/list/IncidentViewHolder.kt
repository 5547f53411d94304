/*
 * Binds one incident list item to an inflated item layout and sends row and action-button clicks
 * back through the two lambdas it was given. create is the intended entry point and inflates the
 * layout for the adapter.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemIncidentBinding
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentListItem

class IncidentViewHolder(
    private val binding: ItemIncidentBinding,
    private val clickListener: (IncidentListItem) -> Unit,
    private val actionClickListener: (IncidentListItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: IncidentListItem) {
        with(binding) {
            // Listeners are reset on every bind and capture the current item, so a recycled holder
            // never reports an earlier item.
            root.setOnClickListener { clickListener(item) }
            incidentView.onActionsClick = { actionClickListener(item) }
            incidentView.bind(
                incident = item.incident,
                itemDisplayType = item.listType,
                actionsButtonVisible = item.actionsVisible
            )
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: (IncidentListItem) -> Unit,
            actionClickListener: (IncidentListItem) -> Unit
        ): IncidentViewHolder {
            // attachToRoot is false because RecyclerView adds the view itself. The parent is
            // passed so layout params resolve.
            val binding = ItemIncidentBinding.inflate(parent.getInflater(), parent, false)
            return IncidentViewHolder(binding, clickListener, actionClickListener)
        }
    }
}
