/*
 * A RecyclerView view holder for custom user timeline entries, built by create() from
 * ItemTimelineCustomUserEntryBinding. It implements HasExpandCapability, so code that knows only
 * that interface can reset its entry text.
 */
package com.brinolix.opsgenie.ui.common.adapter.items.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemTimelineCustomUserEntryBinding
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.items.viewholders.HasExpandCapability

class TimelineCustomUserEntryViewHolder(
    val binding: ItemTimelineCustomUserEntryBinding
) : RecyclerView.ViewHolder(binding.root), HasExpandCapability {
    /**
     * The reset goes straight to the text view, which holds the expand state; the holder keeps
     * none of its own.
     */
    override fun reset() {
        binding.textViewEntry.reset()
    }

    companion object {
        fun create(parent: ViewGroup): TimelineCustomUserEntryViewHolder {
            val binding = ItemTimelineCustomUserEntryBinding.inflate(parent.getInflater(), parent, false)
            return TimelineCustomUserEntryViewHolder(binding)
        }
    }
}
