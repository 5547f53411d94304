package com.brinolix.opsgenie.ui.screens.main.schedule.override.rotations

import androidx.recyclerview.widget.DiffUtil
import com.brinolix.opsgenie.domain.model.IntervalRotation

internal object DiffCallback : DiffUtil.ItemCallback<IntervalRotation>() {
    override fun areItemsTheSame(oldItem: IntervalRotation, newItem: IntervalRotation): Boolean {
        return oldItem.rotationId == newItem.rotationId
    }

    override fun areContentsTheSame(oldItem: IntervalRotation, newItem: IntervalRotation): Boolean {
        return oldItem == newItem
    }
}
