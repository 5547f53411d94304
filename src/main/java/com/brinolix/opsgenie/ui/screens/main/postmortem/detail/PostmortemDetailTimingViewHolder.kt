/*
 * Renders a timing item of the postmortem detail list as a single line of text. create inflates
 * the row layout under the parent without attaching it, leaving that to RecyclerView, and bind
 * copies the item's time string into the view unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemPostmortemDetailTimingBinding

internal class PostmortemDetailTimingViewHolder(
    private val binding: ItemPostmortemDetailTimingBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(timing: PostmortemDetailInfoItem.Timings) {
        binding.postmortemTiming.text = timing.time
    }

    companion object {
        fun create(parent: ViewGroup): PostmortemDetailTimingViewHolder {
            val binding = ItemPostmortemDetailTimingBinding.inflate(parent.getInflater(), parent, false)
            return PostmortemDetailTimingViewHolder(binding)
        }
    }
}
