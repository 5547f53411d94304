package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by attachment id; equality (including the download status) then decides whether a
 * matched row redraws.
 */
object DiffCallback : DiffUtil.ItemCallback<PostmortemAttachmentListItem>() {
    override fun areItemsTheSame(oldItem: PostmortemAttachmentListItem, newItem: PostmortemAttachmentListItem) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PostmortemAttachmentListItem, newItem: PostmortemAttachmentListItem) =
        oldItem == newItem
}
