/*
 * Displays a postmortem's executive-summary text as one row of the summary list;
 * PostmortemSummaryAdapter creates this holder for its executive-summary view type and binds it
 * through bind.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemPostmortemExecutiveSummaryContentBinding

internal class PostmortemExecutiveSummaryContentViewHolder(
    private val binding: ItemPostmortemExecutiveSummaryContentBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(postmortemExecutiveSummary: PostmortemSummaryItem.PostmortemExecutiveSummary) {
        // trimIndent first removes the common leading indent and blank first and last lines, then
        // trimMargin drops the whitespace and '|' at each line start; for example "  |Root cause"
        // becomes "|Root cause" and then "Root cause". Lines without a '|' margin keep their text.
        binding.summaryView.text = postmortemExecutiveSummary.executiveSummary.trimIndent().trimMargin()
    }

    companion object {
        fun create(parent: ViewGroup): PostmortemExecutiveSummaryContentViewHolder {
            val binding =
                ItemPostmortemExecutiveSummaryContentBinding.inflate(parent.getInflater(), parent, false)
            return PostmortemExecutiveSummaryContentViewHolder(binding)
        }
    }
}
