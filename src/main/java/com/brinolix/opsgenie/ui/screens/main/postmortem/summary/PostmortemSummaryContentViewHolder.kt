/*
 * Shows a postmortem's plain summary text as one row of the summary list; create inflates the row
 * under the parent without attaching it.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemPostmortemSummaryContentBinding

internal class PostmortemSummaryContentViewHolder(private val binding: ItemPostmortemSummaryContentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(postmortemSummary: PostmortemSummaryItem.PostmortemSummary) {
        // Cleans the text the same way as the executive summary: the common indent goes first,
        // then any margin ending at '|', so multi-line text written with indentation shows flush
        // left.
        binding.summaryView.text = postmortemSummary.summary.trimIndent().trimMargin()
    }

    companion object {
        fun create(parent: ViewGroup): PostmortemSummaryContentViewHolder {
            val binding =
                ItemPostmortemSummaryContentBinding.inflate(parent.getInflater(), parent, false)
            return PostmortemSummaryContentViewHolder(binding)
        }
    }
}
