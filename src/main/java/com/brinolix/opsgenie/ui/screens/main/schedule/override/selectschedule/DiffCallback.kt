package com.brinolix.opsgenie.ui.screens.main.schedule.override.selectschedule

import androidx.recyclerview.widget.DiffUtil
import com.brinolix.opsgenie.domain.model.WhoIsOnCall

internal object DiffCallback : DiffUtil.ItemCallback<WhoIsOnCall>() {
    override fun areItemsTheSame(oldItem: WhoIsOnCall, newItem: WhoIsOnCall): Boolean {
        return oldItem.schedule.id == newItem.schedule.id
    }

    override fun areContentsTheSame(oldItem: WhoIsOnCall, newItem: WhoIsOnCall): Boolean {
        return oldItem == newItem
    }
}
