package com.brinolix.opsgenie.ui.screens.main.schedule

import androidx.recyclerview.widget.DiffUtil
import com.brinolix.opsgenie.domain.model.Period

internal object DiffCallback : DiffUtil.ItemCallback<Period>() {
    override fun areItemsTheSame(oldItem: Period, newItem: Period): Boolean {
        return oldItem.st == newItem.st && oldItem.et == newItem.et
    }

    override fun areContentsTheSame(oldItem: Period, newItem: Period): Boolean {
        return oldItem == newItem
    }
}
