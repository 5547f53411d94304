/*
 * Binds one alert log row through its generated view binding: the text fields, the log body as
 * HTML, the type label and icon, and visibility rules driven by the item.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs

import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailLogsBinding
import com.brinolix.opsgenie.util.extentions.setHtmlSafely

class AlertDetailLogsViewHolder(val binding: ItemAlertDetailLogsBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AlertLogItem) {
        binding.apply {
            textViewDate.text = item.date
            textViewOwner.text = item.owner
            textViewLog.setHtmlSafely(item.log)
            // Invisible rather than gone keeps the dot's space, so the row layout does not shift
            // when there is no owner.
            dot.isInvisible = item.owner.isEmpty()
            textViewType.text = item.logType.value
            // Only the first row, index 0, hides its divider; the index is the log's position in
            // the state's list.
            viewDivider.isGone = item.index == 0
            icon.setImageResource(item.logType.iconRes)
        }
    }

    companion object {
        fun create(parent: ViewGroup) = AlertDetailLogsViewHolder(ItemAlertDetailLogsBinding.inflate(parent.inflater, parent, false))
    }
}
