/*
 * Drives the postmortem summary list by mapping each PostmortemSummaryItem subtype to a view-type
 * number, inflating the matching holder for that number and then binding the item to it.
 * getItemViewType and onCreateViewHolder must agree on the constants, because onBindViewHolder
 * casts the holder purely by the item's subtype. Item diffing goes through DiffCallback, which is
 * passed to OGListAdapter.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

/**
 * onUserClicked goes only to owner rows, which pass it the user id and name.
 */
class PostmortemSummaryAdapter(
    private val onUserClicked: (userId: String, userName: String) -> Unit,
) : OGListAdapter<PostmortemSummaryItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type other than the five constants throws IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_STATUS -> PostmortemSummaryStatusViewHolder.create(parent)
            VIEW_TYPE_POSTMORTEM_TITLE -> PostmortemSummaryTitleViewHolder.create(parent)
            VIEW_TYPE_OWNER -> PostmortemSummaryOwnerViewHolder.create(parent, onUserClicked)
            VIEW_TYPE_SUMMARY -> PostmortemSummaryContentViewHolder.create(parent)
            VIEW_TYPE_EXECUTIVE_SUMMARY -> PostmortemExecutiveSummaryContentViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown view filterType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast depends on the holder having been created for this position's view type; if
        // the two when blocks disagree, the cast throws ClassCastException.
        when (val item = getItem(position)) {
            is PostmortemSummaryItem.PostmortemStatus -> {
                (holder as PostmortemSummaryStatusViewHolder).bind(item)
            }

            is PostmortemSummaryItem.PostmortemTitle -> {
                (holder as PostmortemSummaryTitleViewHolder).bind(item)
            }

            is PostmortemSummaryItem.PostmortemOwner -> {
                (holder as PostmortemSummaryOwnerViewHolder).bind(item)
            }

            is PostmortemSummaryItem.PostmortemSummary -> {
                (holder as PostmortemSummaryContentViewHolder).bind(item)
            }

            is PostmortemSummaryItem.PostmortemExecutiveSummary -> {
                (holder as PostmortemExecutiveSummaryContentViewHolder).bind(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when is used as a value and has no else, so it must cover every subtype, and adding
        // one fails to compile until it gets a constant here.
        return when (getItem(position)) {
            is PostmortemSummaryItem.PostmortemExecutiveSummary -> VIEW_TYPE_EXECUTIVE_SUMMARY
            is PostmortemSummaryItem.PostmortemOwner -> VIEW_TYPE_OWNER
            is PostmortemSummaryItem.PostmortemStatus -> VIEW_TYPE_STATUS
            is PostmortemSummaryItem.PostmortemSummary -> VIEW_TYPE_SUMMARY
            is PostmortemSummaryItem.PostmortemTitle -> VIEW_TYPE_POSTMORTEM_TITLE
        }
    }

    companion object {
        private const val VIEW_TYPE_STATUS = 0
        private const val VIEW_TYPE_POSTMORTEM_TITLE = 1
        private const val VIEW_TYPE_OWNER = 2
        private const val VIEW_TYPE_SUMMARY = 3
        private const val VIEW_TYPE_EXECUTIVE_SUMMARY = 4
    }
}
