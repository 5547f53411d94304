/*
 * Displays attachment list items in a RecyclerView, where ListAdapter diffs each submitted list
 * through DiffCallback and every holder it creates shares the same listener.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

class PostmortemAttachmentAdapter(private val listener: (PostmortemAttachmentListItem) -> Unit) :
    ListAdapter<PostmortemAttachmentListItem, PostmortemAttachmentViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostmortemAttachmentViewHolder {
        return PostmortemAttachmentViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: PostmortemAttachmentViewHolder, position: Int) {
        // getItem reads from the currently submitted list, so each holder is bound to the latest
        // data.
        val listItem = getItem(position)
        holder.bind(listItem)
    }
}
