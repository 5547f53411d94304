package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.recyclerview.widget.DiffUtil

import com.brinolix.opsgenie.domain.model.ParticipantWrapper

internal object DiffCallback : DiffUtil.ItemCallback<ParticipantWrapper>() {
    /**
     * Items are matched by equals, so an item that no longer equals its old version counts as
     * removed and re-inserted.
     */
    override fun areItemsTheSame(oldItem: ParticipantWrapper, newItem: ParticipantWrapper): Boolean {
        return oldItem == newItem
    }

    // Contents are always treated as changed, so every item gets rebound.
    override fun areContentsTheSame(oldItem: ParticipantWrapper, newItem: ParticipantWrapper): Boolean {
        return false
    }
}
