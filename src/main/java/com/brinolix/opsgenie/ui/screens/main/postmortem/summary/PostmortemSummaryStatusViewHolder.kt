/*
 * Inflates and binds the postmortem summary list row that shows the postmortem's status: the row's
 * text comes from the status description, and its styling comes from the shared status-appearance
 * lookup.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemPostmortemSummaryStatusBinding
import com.brinolix.opsgenie.ui.screens.main.postmortem.util.getPostmortemStatusAppearance

internal class PostmortemSummaryStatusViewHolder(
    private val binding: ItemPostmortemSummaryStatusBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Inflates with attachToRoot false because the RecyclerView attaches rows itself; the
         * parent is passed only so the layout params resolve.
         */
        fun create(parent: ViewGroup): PostmortemSummaryStatusViewHolder {
            val binding = ItemPostmortemSummaryStatusBinding.inflate(parent.inflater, parent, false)
            return PostmortemSummaryStatusViewHolder(binding)
        }
    }

    /**
     * Both the text and the appearance are set from the same status, so a recycled row keeps
     * nothing from its previous item.
     */
    fun bind(postmortemStatus: PostmortemSummaryItem.PostmortemStatus) {
        binding.postmortemState.text = postmortemStatus.status.description
        binding.postmortemState.appearance = getPostmortemStatusAppearance(postmortemStatus.status)
    }
}
