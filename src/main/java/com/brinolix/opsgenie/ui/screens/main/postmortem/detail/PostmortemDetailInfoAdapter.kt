/*
 * Turns a list of PostmortemDetailInfoItem rows into ten kinds of row holders for a RecyclerView.
 * getItemViewType maps each item's subtype to an int constant, onCreateViewHolder maps that int to
 * a holder factory, and onBindViewHolder casts the holder back by the item's subtype and binds it.
 * The three whens must stay in step: if a subtype maps to the wrong constant, the cast fails at
 * bind with a ClassCastException. DiffCallback diffs list updates: it matches rows by key and
 * redraws matched rows whose items are unequal.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.ui.common.widget.OGListAdapter
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.AffectedService
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.CommandCenter
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.EmptyState
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.Incident
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.PostmortemOwner
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.PostmortemPriority
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.ResponderTeam
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.ResponderUser
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.SectionHeader
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoItem.Timings

/**
 * Only holders that need a click callback receive one: onUserClicked goes to the owner and
 * responder-user holders, and onServiceClicked goes to the service holder.
 */
class PostmortemDetailInfoAdapter(
    private val onUserClicked: (accountId: String, footerText: String) -> Unit,
    private val onServiceClicked: (serviceId: String) -> Unit
) : OGListAdapter<PostmortemDetailInfoItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * viewType is the value getItemViewType returned, so normally only 0 to 9 arrive here; any
     * other value falls to the else branch and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_OWNER ->
                PostmortemDetailOwnerViewHolder.create(parent, onUserClicked)
            VIEW_TYPE_INCIDENT ->
                PostmortemDetailIncidentViewHolder.create(parent)
            VIEW_TYPE_PRIORITY ->
                PostmortemDetailPriorityViewHolder.create(parent)
            VIEW_TYPE_SERVICES ->
                PostmortemDetailServiceViewHolder.create(parent, onServiceClicked)
            VIEW_TYPE_COMMAND_CENTER ->
                PostmortemDetailCommandCenterViewHolder.create(parent)
            VIEW_TYPE_TIMINGS ->
                PostmortemDetailTimingViewHolder.create(parent)
            VIEW_TYPE_RESPONDER_TEAM ->
                PostmortemDetailResponderTeamViewHolder.create(parent)
            VIEW_TYPE_RESPONDER_USER ->
                PostmortemDetailResponderUserViewHolder.create(parent, onUserClicked)
            VIEW_TYPE_SECTION_HEADER ->
                PostmortemDetailSectionHeaderViewHolder.create(parent)
            VIEW_TYPE_EMPTY_STATE ->
                PostmortemDetailEmptyStateViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown view filterType: $viewType")
        }
    }

    /**
     * The cast holds because getItemViewType gave this position the view type whose holder
     * onCreateViewHolder built. For example, an Incident at position 3 yields type 1, so the
     * holder here is a PostmortemDetailIncidentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PostmortemOwner ->
                (holder as PostmortemDetailOwnerViewHolder).bind(item)
            is Incident ->
                (holder as PostmortemDetailIncidentViewHolder).bind(item)
            is PostmortemPriority ->
                (holder as PostmortemDetailPriorityViewHolder).bind(item)
            is AffectedService ->
                (holder as PostmortemDetailServiceViewHolder).bind(item)
            is CommandCenter ->
                (holder as PostmortemDetailCommandCenterViewHolder).bind(item)
            is Timings ->
                (holder as PostmortemDetailTimingViewHolder).bind(item)
            is ResponderTeam ->
                (holder as PostmortemDetailResponderTeamViewHolder).bind(item)
            is ResponderUser ->
                (holder as PostmortemDetailResponderUserViewHolder).bind(item)
            is SectionHeader ->
                (holder as PostmortemDetailSectionHeaderViewHolder).bind(item)
            is EmptyState ->
                (holder as PostmortemDetailEmptyStateViewHolder).bind(item)
        }
    }

    /**
     * The when is used as a value with no else, so it compiles only while these ten cases cover
     * every PostmortemDetailInfoItem subtype. A new subtype needs a constant here and matching
     * branches in the other two methods.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PostmortemOwner -> VIEW_TYPE_OWNER
            is Incident -> VIEW_TYPE_INCIDENT
            is PostmortemPriority -> VIEW_TYPE_PRIORITY
            is AffectedService -> VIEW_TYPE_SERVICES
            is CommandCenter -> VIEW_TYPE_COMMAND_CENTER
            is Timings -> VIEW_TYPE_TIMINGS
            is ResponderTeam -> VIEW_TYPE_RESPONDER_TEAM
            is ResponderUser -> VIEW_TYPE_RESPONDER_USER
            is SectionHeader -> VIEW_TYPE_SECTION_HEADER
            is EmptyState -> VIEW_TYPE_EMPTY_STATE
        }
    }

    /**
     * The numbers only need to be distinct from each other; they are private, so no code outside
     * this adapter relies on their values.
     */
    companion object {
        private const val VIEW_TYPE_OWNER = 0
        private const val VIEW_TYPE_INCIDENT = 1
        private const val VIEW_TYPE_PRIORITY = 2
        private const val VIEW_TYPE_SERVICES = 3
        private const val VIEW_TYPE_COMMAND_CENTER = 4
        private const val VIEW_TYPE_TIMINGS = 5
        private const val VIEW_TYPE_RESPONDER_TEAM = 6
        private const val VIEW_TYPE_RESPONDER_USER = 7
        private const val VIEW_TYPE_SECTION_HEADER = 8
        private const val VIEW_TYPE_EMPTY_STATE = 9
    }
}
