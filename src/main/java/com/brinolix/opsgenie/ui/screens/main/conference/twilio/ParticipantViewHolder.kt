/*
 * Binds one participant row from a ParticipantWrapper and the participant now in the primary view.
 * Every visible state is recomputed from those arguments on each bind, so a recycled holder keeps
 * nothing from its previous row. create inflates the row layout and pairs it with the tap
 * callback.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemParticipantBinding
import com.brinolix.opsgenie.domain.model.ParticipantWrapper
import com.brinolix.opsgenie.ui.common.Result
import com.twilio.video.RemoteParticipant

/**
 * One remote participant in the call's participant list: name (or identity while its info
 * loads), mic and camera state, and whether it is the one shown in the primary video view.
 */
class ParticipantViewHolder(
    private val binding: ItemParticipantBinding,
    private val onChangePrimaryVideoListener: (remoteParticipant: RemoteParticipant) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ParticipantWrapper, selectedParticipant: RemoteParticipant?) {
        // The click listener captures this bind's participant. Rebinding replaces the listener, so
        // a recycled row reports only its current participant.
        val participant = item.participant
        // Tapping a participant shows its video in the primary view.
        binding.root.setOnClickListener { onChangePrimaryVideoListener(participant) }
        val info = item.participantInfo
        binding.participantInfoLoading.isVisible = info is Result.Loading
        // Any state other than Success, not only Loading, falls back to the participant's
        // identity.
        binding.participantName.text = if (info is Result.Success) info.data.fullName else participant.identity
        // The mic counts as on if at least one audio track is enabled. With no audio tracks at
        // all, any returns false and the disabled mic icon shows.
        val micOn = participant.remoteAudioTracks.any { it.isTrackEnabled }
        binding.audioStatusImage.setImageResource(if (micOn) R.drawable.ic_mic_enabled else R.drawable.ic_mic_disabled)
        // Same rule for video: for example, with two tracks of which one is enabled, the enabled
        // camera icon shows.
        val cameraOn = participant.remoteVideoTracks.any { it.isTrackEnabled }
        binding.videoStatusImage.setImageResource(if (cameraOn) R.drawable.ic_camera_enabled else R.drawable.ic_camera_disabled)
        // Compares by identity rather than by object. With no selection the right side is null, so
        // a row with a non-null identity stays unselected.
        binding.participantLayout.isSelected = participant.identity == selectedParticipant?.identity
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onChangePrimaryVideoListener: (remoteParticipant: RemoteParticipant) -> Unit
        ): ParticipantViewHolder {
            // The RecyclerView adds the item view itself, so the parent is used only for layout
            // parameters and the view is not attached.
            val binding = ItemParticipantBinding.inflate(parent.inflater, parent, false)
            return ParticipantViewHolder(binding, onChangePrimaryVideoListener)
        }
    }
}
