/*
 * Shows response roles as tappable rows, each with a title and a checkbox. Each holder is inflated
 * once, refilled from its list item on every bind, and sends the row's role id back through the
 * shared callback when tapped. The adapter keeps no selection of its own, so a checkbox changes
 * only when a new item with a different checked value is bound.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.databinding.ItemIncidentEditResponseRoleOfResponderBinding
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class IncidentEditResponderRoleAdapter(private val onResponderRoleClicked: (roleId: String) -> Unit) :
    OGListAdapter<IncidentEditResponderRoleListItem, IncidentEditResponderRoleAdapter.IncidentEditResponderRoleViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IncidentEditResponderRoleViewHolder {
        // Every holder gets the same callback, and viewType is ignored because there is only one
        // row layout.
        return IncidentEditResponderRoleViewHolder.create(parent, onResponderRoleClicked)
    }

    override fun onBindViewHolder(holder: IncidentEditResponderRoleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class IncidentEditResponderRoleViewHolder(
        private val binding: ItemIncidentEditResponseRoleOfResponderBinding,
        private val onResponderRoleClicked: (roleId: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IncidentEditResponderRoleListItem) {
            binding.textViewRole.text = item.title
            binding.checkBox.isChecked = item.checked
            // The listener is set again on each bind, so a recycled holder reports the role it now
            // shows, not the one it first held.
            binding.root.setOnClickListener { onResponderRoleClicked(item.roleId) }
        }

        companion object {

            /**
             * The view is inflated with attachToParent false because RecyclerView attaches item
             * views itself.
             */
            fun create(parent: ViewGroup, onResponderRoleClicked: (roleId: String) -> Unit) =
                IncidentEditResponderRoleViewHolder(
                    ItemIncidentEditResponseRoleOfResponderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), onResponderRoleClicked
                )
        }
    }
}
