/*
 * Tells the list differ how to match incident rows and when a matched row needs a rebind.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.list

import androidx.recyclerview.widget.DiffUtil
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentListItem

internal object DiffCallback : DiffUtil.ItemCallback<IncidentListItem>() {
  override fun areItemsTheSame(oldItem: IncidentListItem, newItem: IncidentListItem): Boolean {
    // The same incident id under a different listType counts as a different item.
    return oldItem.listType == newItem.listType && oldItem.incident.id == newItem.incident.id
  }

  override fun areContentsTheSame(oldItem: IncidentListItem, newItem: IncidentListItem): Boolean {
    // Relies on IncidentListItem equality, so any field change triggers a rebind.
    return oldItem == newItem
  }
}
