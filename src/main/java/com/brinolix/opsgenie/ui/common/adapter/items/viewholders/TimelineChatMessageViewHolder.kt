/*
 * A RecyclerView view holder for timeline chat message rows, built by create() from
 * ItemTimelineChatMessageBinding. It implements HasExpandCapability, so callers can return its
 * expandable message text to a starting state through reset().
 */
package com.brinolix.opsgenie.ui.common.adapter.items.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemTimelineChatMessageBinding
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.items.viewholders.HasExpandCapability

class TimelineChatMessageViewHolder(
    val binding: ItemTimelineChatMessageBinding
) : RecyclerView.ViewHolder(binding.root), HasExpandCapability {

    companion object {
        fun create(parent: ViewGroup): TimelineChatMessageViewHolder {
            val binding = ItemTimelineChatMessageBinding.inflate(parent.getInflater(), parent, false)
            return TimelineChatMessageViewHolder(binding)
        }
    }

    /**
     * Only the message view is reset; the header and icons are left for the bind functions to
     * overwrite.
     */
    override fun reset() {
        binding.textViewEntry.reset()
    }
}
