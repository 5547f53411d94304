/*
 * Drives the incident timeline list. Each row's entry is matched by its class name to a registered
 * definition that supplies a holder creator and a binder, and the binders call back into this
 * adapter for the row item, the expand-state map and the click callbacks. updateList rebuilds the
 * entry-to-item map before the base adapter takes the new list, so lookups reflect the newest
 * list. Sticky headers use each row's headerId and headerTitle, with -1 for loading rows. The
 * companion builds the styled inline spans that binders place into entry text.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemTimelineHeaderBinding
import com.brinolix.opsgenie.domain.model.IncidentTimelineAlertAssociatedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineAlertDisassociatedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionEndedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionInvitedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionJoinedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionLeftEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionStartedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomAlertActionEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomIncidentActionEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineImpactedServiceAddedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineImpactedServiceRemovedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentChatChannelCreatedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentChatChannelUnlinkedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentChatMessageEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentClosedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentDescriptionEditedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentMessageEditedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentNoteAddedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentOpenedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentPriorityChangedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentReopenedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResolvedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderTeamAddedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderTeamRemovedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderUserAddedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderUserRemovedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentRoleAssignedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentRoleUnassignedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentStakeholderAddedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentTagsChangedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineOutgoingIntegrationActionEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertAckedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertAssignedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertClosedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertPriorityChangedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertUnackedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineStakeholdersUpdatedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineUnknownEntry
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.ui.common.adapter.items.recyclical.DefinitionAdapterHelper
import com.brinolix.opsgenie.ui.common.adapter.items.recyclical.RealItemDefinition
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineChatMessageViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineCustomUserEntryViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineExpandableViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.widget.ListItem
import com.brinolix.opsgenie.ui.common.widget.OGEndlessListAdapter
import com.brinolix.opsgenie.ui.common.widget.OGExpandableTextView
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.items.viewholders.HasExpandCapability
import com.brinolix.opsgenie.util.extentions.click
import com.brinolix.opsgenie.util.extentions.drawable
import com.brinolix.opsgenie.util.extentions.roundedCorner
import com.brinolix.opsgenie.util.extentions.strike
import com.brinolix.opsgenie.util.extentions.textColor
import com.brinolix.opsgenie.util.extentions.textSize
import com.brinolix.opsgenie.util.extentions.token
import com.brinolix.opsgenie.util.extentions.typeface
import com.brinolix.opsgenie.base.util.extentions.dpToPx
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.spToPx

/**
 * Appends every argument in order and returns the same builder, so calls can chain. With no
 * arguments the builder comes back unchanged.
 */
fun SpannableStringBuilder.appendAll(vararg args: CharSequence): SpannableStringBuilder {
    args.forEach { append(it) }
    return this
}

/**
 * The callbacks are reached by the binders through this adapter; onUserClicked, onServiceClicked,
 * onICCSessionClicked and onAlertTinyIdClicked are internal for that reason. onEntryClicked is
 * private and also decides in onCreateItemViewHolder whether rows are enabled.
 */
class TimelineAdapter(
    private val onEntryClicked: ((IncidentTimelineEntry) -> Unit)? = null,
    internal val onUserClicked: (String, String) -> Unit,
    internal val onServiceClicked: (String) -> Unit,
    internal val onICCSessionClicked: ((VideoConference) -> Unit)? = null,
    internal val onAlertTinyIdClicked: (String) -> Unit,
) : OGEndlessListAdapter<TimelineListItem, RecyclerView.ViewHolder>(DiffCallback), StickyHeaderAdapter<TimelineAdapter.TimelineHeaderViewHolder> {

    /**
     * Rebuilt on every updateList call. Keys rely on the entries' equals and hashCode, so when two
     * rows carry equal entries, the later row in the list is the one getTimelineItem returns.
     */
    private val entryTimelineItemMap: MutableMap<IncidentTimelineEntry, TimelineListItem> = mutableMapOf()
    /**
     * Holds expand state keyed by string and is passed to expandableBind, for example by
     * MessageEditedBinder. updateList leaves this map untouched, so stored states carry across
     * list refreshes.
     */
    internal val entryExpandStateMap: MutableMap<String, OGExpandableTextView.State> = mutableMapOf()

    /**
     * Lets the helper read the row at a given adapter position.
     */
    private val definitionAdapterHelper = DefinitionAdapterHelper { position ->
        getItem(position)
    }

    /**
     * Registers one definition per entry class, keyed by the class's fully qualified name. Each
     * definition pairs a creator for its holder type with a binder that holds this adapter. A new
     * entry type needs a definition here whose creator and binder agree on the holder type.
     */
    init {
        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentOpenedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentOpenedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, IncidentOpenedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentClosedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentClosedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, IncidentClosedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentResolvedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentResolvedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, TimelineAdapter3SimpleBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentReopenedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentReopenedEntry::class.java.name
            ).apply {
                // ReopenedBinder marks its row with the r400 circle rather than the n200 circle.
                onBind(TimelineSimpleViewHolder::create, ReopenedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineCustomIncidentActionEntry, TimelineSimpleViewHolder>(
                IncidentTimelineCustomIncidentActionEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, CustomIncidentActionBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineConferenceSessionInvitedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineConferenceSessionInvitedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, ConferenceInvitedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineConferenceSessionJoinedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineConferenceSessionJoinedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, ConferenceJoinedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineConferenceSessionLeftEntry, TimelineSimpleViewHolder>(
                IncidentTimelineConferenceSessionLeftEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, ConferenceLeftBinder(this@TimelineAdapter))
            }
        )

        // This definition and the next three render with TimelineExpandableViewHolder instead of
        // the simple holder.
        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentMessageEditedEntry, TimelineExpandableViewHolder>(
                IncidentTimelineIncidentMessageEditedEntry::class.java.name
            ).apply {
                onBind(TimelineExpandableViewHolder::create, MessageEditedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentDescriptionEditedEntry, TimelineExpandableViewHolder>(
                IncidentTimelineIncidentDescriptionEditedEntry::class.java.name
            ).apply {
                onBind(TimelineExpandableViewHolder::create, DescriptionEditedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentNoteAddedEntry, TimelineExpandableViewHolder>(
                IncidentTimelineIncidentNoteAddedEntry::class.java.name
            ).apply {
                onBind(TimelineExpandableViewHolder::create, NoteAddedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineStakeholdersUpdatedEntry, TimelineExpandableViewHolder>(
                IncidentTimelineStakeholdersUpdatedEntry::class.java.name
            ).apply {
                onBind(TimelineExpandableViewHolder::create, StakeholdersUpdatedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentChatChannelCreatedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentChatChannelCreatedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, ChatChannelCreatedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentChatChannelUnlinkedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentChatChannelUnlinkedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, ChatChannelUnlinkedBinder(this@TimelineAdapter))
            }
        )

        // Chat messages have their own holder type, TimelineChatMessageViewHolder, with
        // TimelineChatMessageBinder.
        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentChatMessageEntry, TimelineChatMessageViewHolder>(
                IncidentTimelineIncidentChatMessageEntry::class.java.name
            ).apply {
                onBind(TimelineChatMessageViewHolder::create, TimelineChatMessageBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineImpactedServiceAddedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineImpactedServiceAddedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, ImpactedServiceAddedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineImpactedServiceRemovedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineImpactedServiceRemovedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, ImpactedServiceRemovedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentPriorityChangedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentPriorityChangedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, PriorityChangedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineConferenceSessionEndedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineConferenceSessionEndedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, ConferenceSessionEndedBinder(this@TimelineAdapter))
            }
        )

        // Tag changes render with TimelineAlertViewHolder, the same holder type as the alert
        // entries registered further down.
        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentTagsChangedEntry, TimelineAlertViewHolder>(
                IncidentTimelineIncidentTagsChangedEntry::class.java.name
            ).apply {
                onBind(TimelineAlertViewHolder::create, IncidentTagsChangedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentResponderUserAddedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentResponderUserAddedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, ResponderUserAddedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentResponderUserRemovedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentResponderUserRemovedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, ResponderUserRemovedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentResponderTeamAddedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentResponderTeamAddedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, ResponderTeamAddedBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentResponderTeamRemovedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentResponderTeamRemovedEntry::class.java.name
            ).apply {
                // From here through the conference-started definition, the binders are the
                // numbered TimelineAdapter...Bind2 classes, and each still receives this adapter.
                onBind(TimelineSimpleViewHolder::create, TimelineAdapter24Bind2(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentStakeholderAddedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentStakeholderAddedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, TimelineAdapter25Bind2(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentRoleAssignedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentRoleAssignedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, TimelineAdapter26Bind2(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineIncidentRoleUnassignedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineIncidentRoleUnassignedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, TimelineAdapter27Bind2(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineConferenceSessionStartedEntry, TimelineSimpleViewHolder>(
                IncidentTimelineConferenceSessionStartedEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, TimelineAdapter28Bind2(this@TimelineAdapter))
            }
        )

        // From here through the alert priority change, alert-related entries use
        // TimelineAlertViewHolder with the numbered alert and lambda binders.
        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineAlertAssociatedEntry, TimelineAlertViewHolder>(
                IncidentTimelineAlertAssociatedEntry::class.java.name
            ).apply {
                onBind(TimelineAlertViewHolder::create, TimelineAdapter29AlertBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineAlertDisassociatedEntry, TimelineAlertViewHolder>(
                IncidentTimelineAlertDisassociatedEntry::class.java.name
            ).apply {
                onBind(TimelineAlertViewHolder::create, TimelineAdapter30AlertBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineResponderAlertAckedEntry, TimelineAlertViewHolder>(
                IncidentTimelineResponderAlertAckedEntry::class.java.name
            ).apply {
                onBind(TimelineAlertViewHolder::create, TimelineAdapter31AlertBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineResponderAlertUnackedEntry, TimelineAlertViewHolder>(
                IncidentTimelineResponderAlertUnackedEntry::class.java.name
            ).apply {
                onBind(TimelineAlertViewHolder::create, TimelineAdapter32AlertBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineResponderAlertClosedEntry, TimelineAlertViewHolder>(
                IncidentTimelineResponderAlertClosedEntry::class.java.name
            ).apply {
                onBind(TimelineAlertViewHolder::create, TimelineAdapter33Lambda2(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineResponderAlertAssignedEntry, TimelineAlertViewHolder>(
                IncidentTimelineResponderAlertAssignedEntry::class.java.name
            ).apply {
                onBind(TimelineAlertViewHolder::create, TimelineAdapter34Lambda2(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineResponderAlertPriorityChangedEntry, TimelineAlertViewHolder>(
                IncidentTimelineResponderAlertPriorityChangedEntry::class.java.name
            ).apply {
                onBind(TimelineAlertViewHolder::create, TimelineAdapter35Lambda2(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineCustomAlertActionEntry, TimelineSimpleViewHolder>(
                IncidentTimelineCustomAlertActionEntry::class.java.name
            ).apply {
                onBind(TimelineSimpleViewHolder::create, TimelineAdapter36Lambda2(this@TimelineAdapter))
            }
        )

        // Custom user entries use their own holder type, TimelineCustomUserEntryViewHolder.
        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineCustomUserEntry, TimelineCustomUserEntryViewHolder>(
                IncidentTimelineCustomUserEntry::class.java.name
            ).apply {
                onBind(TimelineCustomUserEntryViewHolder::create, TimelineAdapter37Lambda2(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineOutgoingIntegrationActionEntry, TimelineSimpleViewHolder>(
                IncidentTimelineOutgoingIntegrationActionEntry::class.java.name
            ).apply {
                // OutgoingIntegrationActionBinder writes its own sentence after the simple bind,
                // showing "-" when the entry has no actor.
                onBind(TimelineSimpleViewHolder::create, OutgoingIntegrationActionBinder(this@TimelineAdapter))
            }
        )

        definitionAdapterHelper.registerItemDefinition(
            RealItemDefinition<IncidentTimelineUnknownEntry, TimelineSimpleViewHolder>(
                IncidentTimelineUnknownEntry::class.java.name
            ).apply {
                // IncidentTimelineUnknownEntry is registered last and shown as a simple row with
                // the n200 circle.
                onBind(TimelineSimpleViewHolder::create, UnknownBinder(this@TimelineAdapter))
            }
        )
    }

    /**
     * Returns the row whose entry equals the given one from the last updateList call, or null when
     * that list had no such row. Binders pass the result straight to simpleBind or expandableBind.
     */
    fun getTimelineItem(entry: IncidentTimelineEntry): TimelineListItem? {
        return entryTimelineItemMap[entry]
    }

    override fun updateList(list: List<TimelineListItem>) {
        // Clearing first means entries dropped from the new list no longer resolve to stale rows.
        entryTimelineItemMap.clear()
        list.forEach { timelineListItem ->
            entryTimelineItemMap[timelineListItem.entry] = timelineListItem
        }

        // The map is filled before the base adapter takes the list, so any binding that follows
        // the update finds the new rows.
        super.updateList(list)
    }

    /**
     * Real rows use their item's headerId widened to Long, and loading rows report -1.
     */
    override fun getHeaderId(position: Int): Long = when (val item = getItem(position)) {
        is ListItem.Item -> item.data.headerId.toLong()
        is ListItem.Loading -> -1L
    }.exhaustive

    /**
     * Header holders come from the header layout directly, not through the definition helper.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): TimelineHeaderViewHolder =
        TimelineHeaderViewHolder.create(parent)

    override fun onBindHeaderViewHolder(viewHolder: TimelineHeaderViewHolder, position: Int) =
        when (val item = getItem(position)) {
            is ListItem.Item -> {
                // isFirstHeader reaches the holder, which then hides the connector line above the
                // first header.
                viewHolder.bind(item.data.headerTitle, item.data.isFirstHeader)
            }
            is ListItem.Loading -> {
                // NO-OP
            }
        }.exhaustive

    /**
     * The view type comes from the entry's class through the helper, not from the list row
     * wrapper.
     */
    override fun getViewType(item: TimelineListItem): Int {
        return definitionAdapterHelper.getItemViewType(item.entry)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the value the helper returned from getItemViewType, so creation stays
        // consistent with the registered definitions.
        return definitionAdapterHelper.onCreateViewHolder(parent, viewType).apply {
            // A disabled view does not deliver clicks, so rows stay inert when no entry callback
            // was given, even though onBindItemViewHolder still attaches a listener.
            if (onEntryClicked == null) {
                itemView.isEnabled = false
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: TimelineListItem) {

        // The listener is set on every bind, so a recycled holder reports its current row's entry
        // rather than the entry it was first bound to. With a null callback the click does
        // nothing.
        holder.itemView.setOnClickListener {
            onEntryClicked?.invoke(item.entry)
        }

        // The helper receives the entry rather than the row wrapper, and binders recover the row
        // through getTimelineItem.
        definitionAdapterHelper.onBindViewHolder(holder, item.entry)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // super runs before the reset, and only holders implementing HasExpandCapability are
        // reset.
        super.onViewRecycled(holder)
        // Resetting here means a reused expandable holder starts from reset() before its next
        // bind. The stored states remain in entryExpandStateMap.
        if (holder is HasExpandCapability) {
            holder.reset()
        }
    }

    /**
     * Shows the group title and hides the vertical line above the first header.
     */
    class TimelineHeaderViewHolder(private val binding: ItemTimelineHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            title: String,
            isFirstHeader: Boolean,
        ) {
            binding.textViewTitle.text = title
            // INVISIBLE rather than GONE keeps the line's space, so the first header lines up with
            // the others while no line is drawn above it.
            binding.viewVerticalLineTop.visibility = if (isFirstHeader) View.INVISIBLE else View.VISIBLE
        }

        companion object {
            fun create(parent: ViewGroup): TimelineHeaderViewHolder {
                // attachToRoot is false because RecyclerView attaches item views to the parent
                // itself.
                val binding = ItemTimelineHeaderBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )

                return TimelineHeaderViewHolder(binding)
            }
        }
    }

    /**
     * Builds the inline spans that binders splice into entry text. Each builder loads its
     * drawables from the given context, and the !! on every resource lookup throws if a drawable
     * cannot be loaded.
     */
    companion object {

        internal fun getRoleNameSpan(role: String): SpannableString {
            return SpannableString(role).apply {
                // Only the typeface is applied to the whole role name. Unlike most spans here,
                // this one calls neither click, token nor roundedCorner.
                typeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            }
        }

        internal fun getUserSpan(
            context: Context,
            text: String,
            isRemoved: Boolean = false,
            onClick: () -> Unit,
        ): SpannableString {
            // The placeholder is drawn into a bitmap of its intrinsic size so it can then be
            // scaled down.
            val placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.ic_user_placeholder)!!
            // ARGB_8888 keeps the alpha channel, so transparent parts of the placeholder stay
            // transparent.
            val bitmap = Bitmap.createBitmap(
                placeholderDrawable.intrinsicWidth,
                placeholderDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds must match the canvas before draw; a drawable's bounds start empty, and
            // drawing without setting them would paint nothing.
            placeholderDrawable.setBounds(0, 0, canvas.width, canvas.height)
            placeholderDrawable.draw(canvas)

            // The bitmap is scaled to 70% with truncation and without filtering. A 24 by 24 bitmap
            // becomes 16 by 16, because 16.8 truncates to 16.
            val scaledPlaceholderDrawable = BitmapDrawable(
                context.resources,
                Bitmap.createScaledBitmap(bitmap, (bitmap.width * .7).toInt(), (bitmap.height * .7).toInt(), false)
            )

            // mutate() gives this span its own drawable state, so changing cornerRadius does not
            // alter other drawables loaded from bg_timeline_entry_tag. The cast requires that
            // resource to be a GradientDrawable.
            val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_timeline_entry_tag)!!.mutate() as GradientDrawable
            // The corner radius follows the scaled icon's intrinsic height, so the background's
            // rounding grows with the icon.
            backgroundDrawable.cornerRadius = scaledPlaceholderDrawable.intrinsicHeight.toFloat()

            // Layout: index 0 is a space, index 1 is the '*' bracketed by the icon pair 1, 2,
            // index 2 is a space, and the name starts at index 3, followed by two trailing spaces.
            // For example, " * abc  " has length 8.
            return SpannableString(" * $text  ").apply {
                // The text gets the clickable-link color and medium weight for the whole string.
                textColor(context.getColorFromAttr(R.attr.colorTextTimelineClickableLink))
                typeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                drawable(scaledPlaceholderDrawable, 1, 2)
                if (isRemoved) {
                    // The range 3 up to length - 2 brackets only the name: for " * abc  " that is
                    // 3 to 6, leaving the icon and spaces unstruck.
                    strike(3, length - 2)
                }
                // The background range 1 to length - 1 runs from the '*' up to the last space, so
                // the first and last spaces lie outside the pill.
                roundedCorner(backgroundDrawable, context.dpToPx(2F), context.dpToPx(2F), 1, length - 1)
                click(onClick)
                token()
            }
        }

        internal fun getTeamSpan(
            context: Context,
            text: String,
            isRemoved: Boolean = false,
        ): SpannableString {
            // The team icon is tinted in the tag text color through a DrawableCompat wrapper, so
            // icon and text share one color.
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_incident_timeline_people_group)!!
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrappedDrawable, context.getColorFromAttr(R.attr.colorTextTag))
            // This background is used without mutate() because nothing on it is changed here,
            // unlike in getUserSpan and getPrioritySpan.
            val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_timeline_entry_tag)!!

            // Only one trailing space here, so the name ends at length - 1. For " * abc " of
            // length 7, strike covers 3 to 6.
            return SpannableString(" * $text ").apply {
                textColor(context.getColorFromAttr(R.attr.colorTextTag))
                typeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                drawable(wrappedDrawable, 1, 2)
                if (isRemoved) {
                    strike(3, length - 1)
                }
                // This span has no click, so team names are styled but not tappable.
                roundedCorner(backgroundDrawable, context.dpToPx(3F), context.dpToPx(2F), 1, length - 1)
                token()
            }
        }

        internal fun getRoomSpan(
            context: Context,
            roomName: String,
            onClick: (() -> Unit)?,
        ): SpannableString {
            // The room background is used unmutated, since only its placement in the span is set.
            val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_timeline_entry_tag)!!

            // One space on each side, so 1 to length - 1 covers exactly the room name. For " abc "
            // that is 1 to 4.
            return SpannableString(" $roomName ").apply {
                typeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                roundedCorner(backgroundDrawable, context.dpToPx(3F), context.dpToPx(2F), 1, length - 1)
                // onClick decides both color and clickability. A lambda gives the link color and a
                // click, while null gives the non-clickable conference color and no click.
                if (onClick != null) {
                    textColor(context.getColorFromAttr(R.attr.colorTextTimelineClickableLink))
                    click(onClick)
                } else {
                    textColor(context.getColorFromAttr(R.attr.colorTextTimelineNonClickableICCEntry))
                }
                token()
            }
        }

        internal fun getTinyIdSpan(
            context: Context,
            tinyId: String,
            onClick: () -> Unit,
        ): SpannableString {
            // The tiny id is prefixed with '#'. " #abc " has length 6, so the background from 1 to
            // 5 covers "#abc" only.
            val string = SpannableString(" #$tinyId ")
            // The color is set on the same instance that apply then continues to style, so it is
            // part of the returned span.
            string.textColor(context.getColorFromAttr(R.attr.colorTextTimelineClickableLink))
            val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_timeline_entry_tag)!!

            return string.apply {
                roundedCorner(backgroundDrawable, context.dpToPx(3F), context.dpToPx(2F), 1, length - 1)
                click(onClick)
                token()
            }
        }

        internal fun getTagSpan(
            context: Context,
            tag: String,
            isRemoved: Boolean = false,
        ): SpannableString {
            // " abc " puts the tag between single spaces, and the text takes the tag color.
            val string = SpannableString(" $tag ")
            string.textColor(context.getColorFromAttr(R.attr.colorTextTag))
            val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_timeline_entry_tag)!!

            return string.apply {
                roundedCorner(backgroundDrawable, context.dpToPx(3F), context.dpToPx(2F), 1, length - 1)
                if (isRemoved) {
                    // 1 to length - 1 strikes the whole tag, for example 1 to 4 in " abc ",
                    // leaving the padding spaces unstruck.
                    strike(1, length - 1)
                }
                token()
            }
        }

        internal fun getPrioritySpan(
            context: Context,
            priority: Priority,
        ): SpannableString {
            // The background is mutated before recoloring, so each priority's color stays on this
            // span's own drawable state.
            val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_timeline_entry_tag)!!.mutate() as GradientDrawable
            // Background and text colors come from attributes carried by the Priority value and
            // are resolved through the context.
            backgroundDrawable.color = ColorStateList.valueOf(context.getColorFromAttr(priority.colorBackgroundAttr))

            // The text is priority.name padded with single spaces. This span adds no click and no
            // token.
            return SpannableString(" ${priority.name} ").apply {
                textColor(context.getColorFromAttr(priority.colorTextAttr))
                // This is the only span here with bold weight and an explicit text size, 12 sp
                // converted to pixels.
                typeface(Typeface.create("sans-serif", Typeface.BOLD))
                textSize(context.spToPx(12F))
                roundedCorner(backgroundDrawable, context.dpToPx(3F), context.dpToPx(2F), 1, length - 1)
            }
        }

        internal fun getArrowSpan(
            context: Context,
        ): SpannableString {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_arrow_right_blue)!!
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrappedDrawable, context.getColorFromAttr(R.attr.colorTintTimelineArrow))
            // "  *  " has length 5. The icon pair 2, 3 brackets the middle '*', leaving two spaces
            // on either side and no background.
            return SpannableString("  *  ").apply {
                drawable(wrappedDrawable, 2, 3)
            }
        }

        internal fun getSlackChannelSpan(
            context: Context,
            channelName: String,
            onClick: () -> Unit,
        ): SpannableString {
            // The channel icon is wrapped but not tinted, unlike the team, arrow and service
            // icons, so it keeps its own colors.
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_slack_14dp)!!
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_timeline_entry_tag)!!

            // Two leading spaces put the '*' at index 2, matching the icon pair 2, 3. The
            // background from 1 to length - 1 starts at the second leading space.
            return SpannableString("  * #$channelName  ").apply {
                textColor(context.getColorFromAttr(R.attr.colorTextTimelineClickableLink))
                typeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                drawable(wrappedDrawable, 2, 3)
                roundedCorner(backgroundDrawable, context.dpToPx(2F), context.dpToPx(2F), 1, length - 1)
                click(onClick)
                token()
            }
        }

        /**
         * Builds a clickable service pill with a tinted service icon, struck through when the
         * service was removed.
         */
        internal fun getImpactedServiceSpan(context: Context, serviceName: String, isRemoved: Boolean, onClick: () -> Unit): SpannableString {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_impacted_service)!!
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrappedDrawable, context.getColorFromAttr(R.attr.colorTintTimelineImpactedService))
            val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_timeline_entry_tag)!!

            // With two leading spaces the name starts at index 4. In "  * abc  " (length 9), the
            // name occupies 4 to 7.
            return SpannableString("  * $serviceName  ").apply {
                textColor(context.getColorFromAttr(R.attr.colorTextTimelineClickableLink))
                typeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                drawable(wrappedDrawable, 2, 3)
                roundedCorner(backgroundDrawable, context.dpToPx(2F), context.dpToPx(2F), 1, length - 1)
                if (isRemoved) {
                    // 4 up to length - 2 strikes exactly the name, for example 4 to 7 for "abc",
                    // and leaves the icon and padding unstruck.
                    strike(4, length - 2)
                }
                click(onClick)
                token()
            }
        }
    }
}
