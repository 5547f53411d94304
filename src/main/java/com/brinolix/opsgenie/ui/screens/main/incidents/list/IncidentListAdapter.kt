/*
 * Endless-list adapter that builds one incident row per item through IncidentViewHolder and diffs
 * items with DiffCallback. The row click and the action click are passed to every holder.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.list

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.widget.OGEndlessListAdapter
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentListItem

internal class IncidentListAdapter(
  private val clickListener: (IncidentListItem) -> Unit,
  private val actionClickListener: (IncidentListItem) -> Unit
) :
  OGEndlessListAdapter<IncidentListItem,
      IncidentViewHolder>(DiffCallback) {

  override fun getViewType(item: IncidentListItem): Int {
    // Every item uses a single view type.
    return 0
  }

  override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): IncidentViewHolder {
    // Each new holder gets both listeners.
    return IncidentViewHolder.create(parent, clickListener, actionClickListener)
  }

  override fun onBindItemViewHolder(holder: IncidentViewHolder, item: IncidentListItem) {
    holder.bind(item)
  }
}
