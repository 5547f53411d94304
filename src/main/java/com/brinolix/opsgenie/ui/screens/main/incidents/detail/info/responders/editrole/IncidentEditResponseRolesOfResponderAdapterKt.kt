package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by role id; equality then decides whether a matched row redraws.
 */
object DiffCallback : DiffUtil.ItemCallback<IncidentEditResponderRoleListItem>() {
    override fun areItemsTheSame(oldItem: IncidentEditResponderRoleListItem, newItem: IncidentEditResponderRoleListItem) =
        oldItem.roleId == newItem.roleId

    override fun areContentsTheSame(oldItem: IncidentEditResponderRoleListItem, newItem: IncidentEditResponderRoleListItem) =
        oldItem == newItem
}
