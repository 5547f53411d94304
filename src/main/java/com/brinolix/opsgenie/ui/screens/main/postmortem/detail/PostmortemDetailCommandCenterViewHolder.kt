/*
 * Creates and fills a list row for a command-center entry. create inflates the row binding under
 * the given parent. bind copies the room name and session time into the row's two text views, and
 * overwrites both each time the holder is reused.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemPostmortemDetailIccSessionBinding
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.CommandCenter

class PostmortemDetailCommandCenterViewHolder(
    private val binding: ItemPostmortemDetailIccSessionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(commandCenter: CommandCenter) {
        with(binding) {
            roomName.setText(commandCenter.roomName)
            sessionTiming.setText(commandCenter.sessionTime)
        }
    }

    companion object {
        fun create(parent: ViewGroup): PostmortemDetailCommandCenterViewHolder {
            val inflater = parent.inflater
            // Passing false leaves attaching to the RecyclerView, which adds item views itself.
            val binding = ItemPostmortemDetailIccSessionBinding.inflate(inflater, parent, false)
            return PostmortemDetailCommandCenterViewHolder(binding)
        }
    }
}
