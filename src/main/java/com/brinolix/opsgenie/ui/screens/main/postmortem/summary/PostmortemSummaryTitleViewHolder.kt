/*
 * Inflates and binds the title row of the postmortem summary list by copying the item's title into
 * the row's single text view.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemPostmortemSummaryTitleBinding

internal class PostmortemSummaryTitleViewHolder(
    private val binding: ItemPostmortemSummaryTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Passes the parent only for layout params. attachToRoot stays false because the
         * RecyclerView adds the row itself.
         */
        fun create(parent: ViewGroup): PostmortemSummaryTitleViewHolder {
            val binding =
                ItemPostmortemSummaryTitleBinding.inflate(parent.inflater, parent, false)
            return PostmortemSummaryTitleViewHolder(binding)
        }
    }

    fun bind(postmortemTitle: PostmortemSummaryItem.PostmortemTitle) {
        binding.title.text = postmortemTitle.title
    }
}
