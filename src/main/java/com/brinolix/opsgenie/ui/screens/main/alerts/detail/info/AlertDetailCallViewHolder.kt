/*
 * Shows the video and phone call buttons for an alert detail row and forwards taps to the two
 * listeners given at creation. Each bind sets the click handlers and decides which buttons, and
 * the separator between them, are visible.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailCallBinding
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.VideoConference

class AlertDetailCallViewHolder(
    private val binding: ItemAlertDetailCallBinding,
    private val videoCallListener: (VideoConference) -> Unit,
    private val phoneCallListener: (List<ConferenceCallSetup>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            videoCallListener: (VideoConference) -> Unit,
            phoneCallListener: (List<ConferenceCallSetup>) -> Unit,
        ): AlertDetailCallViewHolder {
            val binding = ItemAlertDetailCallBinding.inflate(parent.inflater, parent, false)
            return AlertDetailCallViewHolder(binding, videoCallListener, phoneCallListener)
        }
    }

    fun bind(call: AlertDetailInfoItem.Call) {
        binding.buttonVideo.setOnClickListener {
            // The null check keeps a tap from reaching the listener when there is no video
            // conference; the button is hidden in that case anyway.
            call.videoConference?.let { videoCallListener(it) }
        }
        binding.buttonCall.setOnClickListener {
            phoneCallListener(call.audioCallList)
        }

        val isVideoVisible = call.videoConference != null
        val isCallVisible = call.audioCallList.isNotEmpty()

        binding.buttonVideo.isVisible = isVideoVisible
        binding.buttonCall.isVisible = isCallVisible
        // The separator appears only when both buttons do; for example, a video conference with an
        // empty audio list shows just the video button.
        binding.separator.isVisible = isVideoVisible && isCallVisible
    }
}
