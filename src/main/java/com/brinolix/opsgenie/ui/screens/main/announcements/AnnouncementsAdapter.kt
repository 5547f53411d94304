/*
 * Shows announcements in a list. The adapter makes holders that share one click callback. The diff
 * callback matches rows by id and redraws them when any field differs.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

internal class AnnouncementsAdapter(
    private val onAnnouncementClicked: (String) -> Unit
) : OGListAdapter<AnnouncementListItem, AnnouncementViewHolder>(AnnouncementDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder {
        return AnnouncementViewHolder.create(parent, onAnnouncementClicked)
    }

    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}

/**
 * Rows with the same id count as the same row, so a changed title updates in place instead of
 * being removed and inserted.
 */
private object AnnouncementDiffCallback : DiffUtil.ItemCallback<AnnouncementListItem>() {
    override fun areItemsTheSame(
        oldItem: AnnouncementListItem,
        newItem: AnnouncementListItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: AnnouncementListItem,
        newItem: AnnouncementListItem
    ): Boolean {
        return oldItem == newItem
    }
}
