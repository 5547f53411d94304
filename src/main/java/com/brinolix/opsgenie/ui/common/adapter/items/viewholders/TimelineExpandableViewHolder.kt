/*
 * Holds the inflated expandable timeline item and lets the list reset its expandable message
 * through HasExpandCapability.
 */
package com.brinolix.opsgenie.ui.common.adapter.items.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemTimelineExpandableBinding
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.items.viewholders.HasExpandCapability

class TimelineExpandableViewHolder(val binding: ItemTimelineExpandableBinding) :
    RecyclerView.ViewHolder(binding.root), HasExpandCapability {
    /**
     * See [HasExpandCapability.reset] also.
     */
    override fun reset() {
        // Delegates entirely to the message text view, since the holder keeps no state of its own.
        binding.textViewExpandableMessage.reset()
    }

    companion object {
        fun create(parent: ViewGroup): TimelineExpandableViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = ItemTimelineExpandableBinding.inflate(parent.inflater, parent, false)
            return TimelineExpandableViewHolder(binding)
        }
    }
}
