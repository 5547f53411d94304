/*
 * Guides list diffing of timeline items, matching rows by entry ID.
 */
package com.brinolix.opsgenie.ui.common.adapter

import androidx.recyclerview.widget.DiffUtil

object DiffCallback : DiffUtil.ItemCallback<TimelineListItem>() {
    override fun areItemsTheSame(
        oldItem: TimelineListItem,
        newItem: TimelineListItem
    ) = oldItem.entry.entryId == newItem.entry.entryId

    /**
     * Flags count too, so a row that stops being last in its section redraws though its entry is
     * unchanged.
     */
    override fun areContentsTheSame(
        oldItem: TimelineListItem,
        newItem: TimelineListItem
    ) =  oldItem.isLastEntryInSection == newItem.isLastEntryInSection
            && oldItem.isLastHeader == newItem.isLastHeader
            &&  oldItem.entry == newItem.entry
}
