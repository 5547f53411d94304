/*
 * Creates and fills a list row for an empty-state entry. create inflates the row binding under the
 * given parent, and bind writes the entry's title into its single text view each time the holder
 * is reused for another row.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemPostmortemDetailEmptyStateBinding
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.EmptyState

class PostmortemDetailEmptyStateViewHolder(
    private val binding: ItemPostmortemDetailEmptyStateBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(emptyState: EmptyState) {
        with(binding) {
            title.setText(emptyState.title)
        }
    }

    companion object {
        fun create(parent: ViewGroup): PostmortemDetailEmptyStateViewHolder {
            val inflater = parent.inflater
            // The false flag keeps the new view detached, because the RecyclerView attaches item
            // views itself.
            val binding = ItemPostmortemDetailEmptyStateBinding.inflate(inflater, parent, false)
            return PostmortemDetailEmptyStateViewHolder(binding)
        }
    }

}
