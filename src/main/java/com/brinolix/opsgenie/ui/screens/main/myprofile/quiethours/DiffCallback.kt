package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallback : DiffUtil.ItemCallback<QuietHoursItem>() {
    override fun areItemsTheSame(oldItem: QuietHoursItem, newItem: QuietHoursItem): Boolean {
        return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: QuietHoursItem, newItem: QuietHoursItem): Boolean {
        return oldItem == newItem
    }
}
