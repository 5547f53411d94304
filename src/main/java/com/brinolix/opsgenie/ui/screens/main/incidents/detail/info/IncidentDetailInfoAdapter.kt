/*
 * Shows the incident detail info list. Each IncidentDetailInfoItem kind gets its own view type,
 * view holder and set of click callbacks, which are supplied once through the constructor and
 * handed to holders when they are created. A row passes from getItemViewType to onCreateViewHolder
 * to onBindViewHolder, and the cast in onBindViewHolder holds only while the first two agree on
 * which holder each item uses. Row identity and change detection come from DiffCallback, and
 * expandable holders are reset when they are recycled.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.items.viewholders.HasExpandCapability
import com.brinolix.opsgenie.util.ResourceProvider

/**
 * None of these listeners is invoked here; each is passed into the holder that owns the matching
 * control. The section listener goes to all three section holders, so one handler receives
 * Services, Postmortem and Default rows.
 */
class IncidentDetailInfoAdapter(
    private val changeStatusClickListener: () -> Unit,
    private val otherActionsClickListener: () -> Unit,
    private val timingsClickListener: () -> Unit,
    private val commandCenterClickListener: (IncidentDetailInfoItem.Communication.CommandCenter) -> Unit,
    private val slackClickListener: (IncidentDetailInfoItem.Communication.Slack) -> Unit,
    private val incidentStatusClickListener: (IncidentDetailInfoItem.Communication.IncidentStatus) -> Unit,
    private val addTagClickLister: () -> Unit,
    private val sectionItemClickListener: (IncidentDetailInfoItem.Sections) -> Unit,
    private val serviceClickListener: (id: String) -> Unit,
    private val addServiceClickListener: () -> Unit,
    private val resourceProvider: ResourceProvider,
) : OGListAdapter<IncidentDetailInfoItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it must cover every item type; adding a subtype without a view
        // type fails to compile. Every Communication item, whatever its subtype (CommandCenter,
        // Slack or IncidentStatus), shares one view type and holder.
        return when (getItem(position)) {
            is IncidentDetailInfoItem.Timings -> VIEW_TYPE_TIMINGS
            is IncidentDetailInfoItem.Summary -> VIEW_TYPE_SUMMARY
            is IncidentDetailInfoItem.Communication -> VIEW_TYPE_COMMUNICATION
            is IncidentDetailInfoItem.AdditionalInfo.Tags -> VIEW_TYPE_TAGS
            is IncidentDetailInfoItem.AdditionalInfo.Description -> VIEW_TYPE_DESCRIPTION
            is IncidentDetailInfoItem.Sections.Services -> VIEW_TYPE_SECTION_SERVICES
            is IncidentDetailInfoItem.Sections.Postmortem -> VIEW_TYPE_SECTION_POSTMORTEM
            is IncidentDetailInfoItem.Sections.Default -> VIEW_TYPE_SECTION_DEFAULT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The else branch throws only for a view type that getItemViewType never returns, for
        // example a new companion constant with no matching branch here.
        return when (viewType) {
            VIEW_TYPE_TIMINGS -> IncidentDetailTimingsViewHolder.create(
                parent,
                timingsClickListener
            )

            VIEW_TYPE_SUMMARY -> IncidentDetailSummaryViewHolder.create(
                parent,
                changeStatusClickListener,
                otherActionsClickListener
            )

            VIEW_TYPE_COMMUNICATION -> IncidentDetailCommunicationViewHolder.create(
                parent,
                commandCenterClickListener,
                slackClickListener,
                incidentStatusClickListener
            )

            VIEW_TYPE_TAGS -> IncidentDetailTagsViewHolder.create(
                parent,
                addTagClickLister
            )

            VIEW_TYPE_DESCRIPTION -> IncidentDetailDescriptionViewHolder.create(
                parent
            )

            VIEW_TYPE_SECTION_SERVICES -> IncidentDetailSectionServicesViewHolder.create(
                parent,
                sectionItemClickListener,
                serviceClickListener,
                addServiceClickListener
            )

            VIEW_TYPE_SECTION_POSTMORTEM -> IncidentDetailSectionPostmortemViewHolder.create(
                parent,
                sectionItemClickListener,
                resourceProvider
            )

            VIEW_TYPE_SECTION_DEFAULT -> IncidentDetailSectionDefaultViewHolder.create(
                parent,
                sectionItemClickListener
            )

            else -> throw RuntimeException("Unknown view filterType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast trusts that RecyclerView created this holder from the same item's view type;
        // if getItemViewType and onCreateViewHolder disagree, the cast throws ClassCastException.
        // Using the when as the receiver of exhaustive makes it an expression, so a missing item
        // type is a compile error.
        when (val item = getItem(position)) {
            is IncidentDetailInfoItem.Timings -> (holder as IncidentDetailTimingsViewHolder).bind(
                item
            )

            is IncidentDetailInfoItem.Summary -> (holder as IncidentDetailSummaryViewHolder).bind(
                item
            )

            is IncidentDetailInfoItem.Communication -> (holder as IncidentDetailCommunicationViewHolder).bind(
                item
            )

            is IncidentDetailInfoItem.AdditionalInfo.Description -> (holder as IncidentDetailDescriptionViewHolder).bind(
                item
            )

            is IncidentDetailInfoItem.AdditionalInfo.Tags -> (holder as IncidentDetailTagsViewHolder).bind(
                item
            )

            is IncidentDetailInfoItem.Sections.Services -> (holder as IncidentDetailSectionServicesViewHolder).bind(
                item
            )

            is IncidentDetailInfoItem.Sections.Postmortem -> (holder as IncidentDetailSectionPostmortemViewHolder).bind(
                item
            )

            is IncidentDetailInfoItem.Sections.Default -> (holder as IncidentDetailSectionDefaultViewHolder).bind(
                item
            )
        }.exhaustive
    }

    /**
     * Holders that implement HasExpandCapability have reset() called as they leave the screen,
     * before RecyclerView can bind them to a different row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is HasExpandCapability) {
            holder.reset()
        }
    }

    companion object {
        /**
         * These values only need to be distinct within this adapter, because they are private and
         * never stored.
         */
        private const val VIEW_TYPE_TIMINGS = 0
        private const val VIEW_TYPE_SUMMARY = 1
        private const val VIEW_TYPE_COMMUNICATION = 2
        private const val VIEW_TYPE_DESCRIPTION = 3
        private const val VIEW_TYPE_TAGS = 4
        private const val VIEW_TYPE_SECTION_SERVICES = 5
        private const val VIEW_TYPE_SECTION_POSTMORTEM = 6
        private const val VIEW_TYPE_SECTION_DEFAULT = 7
    }
}
