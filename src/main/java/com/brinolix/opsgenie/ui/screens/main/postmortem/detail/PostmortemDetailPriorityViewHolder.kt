/*
 * Shows a postmortem's priority as one RecyclerView row: create inflates the layout unattached,
 * and bind fills in the label and description, with no click handling.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemPostmortemDetailPriorityBinding

class PostmortemDetailPriorityViewHolder(
    private val binding: ItemPostmortemDetailPriorityBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(postmortemPriority: PostmortemDetailInfoItem.PostmortemPriority) {
        binding.run {
            // The colour is resolved from the priority's theme attribute through the row's
            // context, so it follows the current theme.
            val priorityBackgroundColor = root.context.getColorFromAttr(postmortemPriority.priority.colorBackgroundAttr)
            // The label background is tinted next only if it is a GradientDrawable; any other
            // drawable stays untinted.
            priorityLabel.text = postmortemPriority.priority.name
            (priorityLabel.background as? GradientDrawable)?.setColor(priorityBackgroundColor)
            priorityDescription.text = postmortemPriority.priority.shortDescription
        }
    }

    companion object {
        fun create(parent: ViewGroup) =
            ItemPostmortemDetailPriorityBinding
                .inflate(parent.inflater, parent, false)
                .let { PostmortemDetailPriorityViewHolder(it) }
    }
}
