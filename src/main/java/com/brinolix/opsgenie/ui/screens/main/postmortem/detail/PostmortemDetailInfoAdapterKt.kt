package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by key; equality then decides whether a matched row redraws.
 */
object DiffCallback : DiffUtil.ItemCallback<PostmortemDetailInfoItem>() {
    override fun areItemsTheSame(oldItem: PostmortemDetailInfoItem, newItem: PostmortemDetailInfoItem) =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: PostmortemDetailInfoItem, newItem: PostmortemDetailInfoItem) =
        oldItem == newItem
}
