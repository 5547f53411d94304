/*
 * Compares summary items by full equality for both identity and contents, so an item whose data
 * changes counts as a removal plus an insertion, not an in-place update.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import androidx.recyclerview.widget.DiffUtil

object DiffCallback : DiffUtil.ItemCallback<PostmortemSummaryItem>() {
    override fun areContentsTheSame(oldItem: PostmortemSummaryItem, newItem: PostmortemSummaryItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PostmortemSummaryItem, newItem: PostmortemSummaryItem): Boolean {
        return oldItem == newItem
    }
}
