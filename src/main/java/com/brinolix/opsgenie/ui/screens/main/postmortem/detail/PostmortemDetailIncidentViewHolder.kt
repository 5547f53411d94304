/*
 * Creates and fills a list row for an incident entry. create inflates the row binding under the
 * given parent, and bind writes the incident's title into the row's label each time the holder is
 * reused.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemPostmortemDetailIncidentBinding
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.Incident

class PostmortemDetailIncidentViewHolder(
    private val binding: ItemPostmortemDetailIncidentBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(incident: Incident) {
        with(binding) {
            incidentLabel.setText(incident.title)
        }
    }

    companion object {
        fun create(parent: ViewGroup): PostmortemDetailIncidentViewHolder {
            val inflater = parent.inflater
            // The false flag keeps the view detached, because the RecyclerView attaches it when
            // the row is shown.
            val binding = ItemPostmortemDetailIncidentBinding.inflate(inflater, parent, false)
            return PostmortemDetailIncidentViewHolder(binding)
        }
    }
}
