/*
 * RecyclerView holder that renders one Period row. It shows the schedule names joined by commas
 * and the start and end times as 12-hour clock text. The create method inflates the row layout
 * without attaching it, leaving attachment to RecyclerView.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemPeriodBinding
import com.brinolix.opsgenie.domain.model.Period
import com.brinolix.opsgenie.util.extentions.format
import java.util.Date

class PeriodViewHolder(val binding: ItemPeriodBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(period: Period) {
        binding.textViewScheduleName.text = period.schedules?.joinToString(", ")
        // st and et are forced non-null, so a Period missing either one throws
        // NullPointerException during binding.
        val startTime = Date(period.st!!).format("hh:mm aa")
        val endTime = Date(period.et!!).format("hh:mm aa")
        // An end shown as 12:00 AM is labelled "(next day)", but an end of 12:30 AM is not.
        val endTimeText = if (endTime == "12:00 AM") "$endTime (next day)" else endTime
        binding.textViewTo.text = endTimeText
        binding.textViewFrom.text = startTime
    }

    companion object {
        fun create(parent: ViewGroup): PeriodViewHolder {
            val inflater = parent.inflater
            val binding = ItemPeriodBinding.inflate(inflater, parent, false)
            return PeriodViewHolder(binding)
        }
    }
}
