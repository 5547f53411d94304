/*
 * A RecyclerView view holder wrapping an ItemTimelineAlertBinding; create() builds it from the
 * parent, and the binding extensions in the companion file fill its views.
 */
package com.brinolix.opsgenie.ui.common.adapter.items.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemTimelineAlertBinding

class TimelineAlertViewHolder(
    val binding: ItemTimelineAlertBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): TimelineAlertViewHolder {
            // Passing false leaves attaching the row to RecyclerView, which adds the view itself.
            val binding = ItemTimelineAlertBinding.inflate(parent.getInflater(), parent, false)
            return TimelineAlertViewHolder(binding)
        }
    }
}
