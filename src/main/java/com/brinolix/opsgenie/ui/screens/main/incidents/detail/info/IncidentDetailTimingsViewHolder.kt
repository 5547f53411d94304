/*
 * Shows an incident's impact duration and elapsed time as one RecyclerView row, built by create
 * and filled by bind from a Timings item. Tapping the row runs the callback given at creation, but
 * only when the item is marked clickable.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemIncidentDetailTimingsBinding

internal class IncidentDetailTimingsViewHolder(
    private val binding: ItemIncidentDetailTimingsBinding,
    private val timingsClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(timings: IncidentDetailInfoItem.Timings) {
        with(binding) {
            root.setOnClickListener { timingsClickListener.invoke() }
            // Set after the listener, since setting a listener makes the view clickable
            root.isClickable = timings.isClickable

            textViewImpactDuration.text = timings.impactDuration
            textViewElapsedTime.text = timings.elapsedTime
            // The arrow follows the same flag as clickability, so only rows that react to taps
            // show it.
            imageViewArrow.isVisible = timings.isClickable
        }
    }

    companion object {
        fun create(parent: ViewGroup, timingsClickListener: () -> Unit): IncidentDetailTimingsViewHolder {
            val binding = ItemIncidentDetailTimingsBinding.inflate(parent.getInflater(), parent, false)
            return IncidentDetailTimingsViewHolder(binding, timingsClickListener)
        }
    }
}
