package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

/**
 * Filter options of the timeline, one checkable row per option.
 */
class SelectTimelineFilterOptionsListAdapter :
    OGListAdapter<SelectTimelineFilterOptionsListItem, SelectTimelineFilterOptionsListViewHolder>(FilterOptionDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SelectTimelineFilterOptionsListViewHolder.create(parent)

    override fun onBindViewHolder(holder: SelectTimelineFilterOptionsListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Rows match by title; equality (selection and title) then decides whether a row redraws.
     */
    private object FilterOptionDiffCallback : DiffUtil.ItemCallback<SelectTimelineFilterOptionsListItem>() {
        override fun areItemsTheSame(oldItem: SelectTimelineFilterOptionsListItem, newItem: SelectTimelineFilterOptionsListItem) =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: SelectTimelineFilterOptionsListItem, newItem: SelectTimelineFilterOptionsListItem) =
            oldItem == newItem
    }
}
