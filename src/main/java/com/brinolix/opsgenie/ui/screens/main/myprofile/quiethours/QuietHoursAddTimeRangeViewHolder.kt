/*
 * View holder for the row that adds a new quiet-hours time range. create inflates the row without
 * attaching it to the parent, and bind routes taps on the add button to the item's onClick.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemQuietHoursAddTimeRangeBinding

internal class QuietHoursAddTimeRangeViewHolder(
        private val binding: ItemQuietHoursAddTimeRangeBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): QuietHoursAddTimeRangeViewHolder {
            val binding = ItemQuietHoursAddTimeRangeBinding.inflate(parent.inflater, parent, false)
            return QuietHoursAddTimeRangeViewHolder(binding)
        }
    }

    fun bind(item: QuietHoursItem.AddTimeRange) = with(binding) {
        // The listener is replaced on every bind, so a recycled row calls the callback of the item
        // it currently shows.
        binding.buttonAddNewTimeRange.setOnClickListener { item.onClick() }
    }
}
