/*
 * Shows one TimeRange row as a button labelled with the restriction's formattedDate.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemQuietHoursTimeRangeBinding

internal class QuietHoursTimeRangeViewHolder(private val binding: ItemQuietHoursTimeRangeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: QuietHoursItem.TimeRange) {
        binding.buttonTimeRestriction.text = item.timeRestriction.formattedDate
        // Each bind replaces the click listener, so a recycled holder calls only its current
        // item's onClick.
        binding.buttonTimeRestriction.setOnClickListener { item.onClick.invoke() }
    }

    companion object {
        fun create(parent: ViewGroup): QuietHoursTimeRangeViewHolder {
            val binding = ItemQuietHoursTimeRangeBinding.inflate(parent.inflater, parent, false)
            return QuietHoursTimeRangeViewHolder(binding)
        }
    }
}
