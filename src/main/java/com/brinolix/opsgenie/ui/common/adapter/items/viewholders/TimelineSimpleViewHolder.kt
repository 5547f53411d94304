/*
 * Holds the inflated binding for a simple timeline item; this holder has no binding logic or state
 * of its own.
 */
package com.brinolix.opsgenie.ui.common.adapter.items.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemTimelineSimpleBinding

class TimelineSimpleViewHolder(val binding: ItemTimelineSimpleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TimelineSimpleViewHolder {
            // Inflated with attachToRoot set to false, which leaves attaching the view to
            // RecyclerView.
            val binding = ItemTimelineSimpleBinding.inflate(parent.inflater, parent, false)
            return TimelineSimpleViewHolder(binding)
        }
    }
}
