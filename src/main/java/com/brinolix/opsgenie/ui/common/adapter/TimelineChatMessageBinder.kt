/*
 * Binds an incident chat message entry. It derives an actor label and an icon from the chat type,
 * fills the common row fields, and binds the message as an expandable body whose state is kept in
 * the adapter's entryExpandStateMap.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.domain.model.IncidentChatType
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentChatMessageEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineChatMessageViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.expandableMessageBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind
import com.brinolix.opsgenie.util.extentions.takeIfNotEmpty

internal class TimelineChatMessageBinder(
    private val timelineAdapter: TimelineAdapter,
) : Function2<TimelineChatMessageViewHolder, IncidentTimelineIncidentChatMessageEntry, Unit> {

    override fun invoke(
        onBind: TimelineChatMessageViewHolder,
        entry: IncidentTimelineIncidentChatMessageEntry,
    ) {
        val actorString = when (entry.attributes.chatType) {
            IncidentChatType.None -> entry.actor
            // For Slack, the label is the actor, then " via ", then the type's displayName. A null
            // actor becomes empty and trim drops the leading space, so the label then starts with
            // "via".
            IncidentChatType.Slack -> "${entry.actor ?: ""} via ${IncidentChatType.Slack.displayName}".trim().takeIfNotEmpty()
        }.exhaustive

        // Only the Slack case gets an icon; None passes null.
        val actorIcon = when (entry.attributes.chatType) {
            IncidentChatType.None -> null
            IncidentChatType.Slack -> com.brinolix.opsgenie.R.drawable.ic_slack_36dp
        }.exhaustive

        onBind.simpleBind(
            eventTime = entry.eventTime,
            actorWithChatType = actorString,
            chatTypeDrawableRes = actorIcon,
            hidden = entry.hidden
        )

        val tokenizableString = when (entry.attributes.chatType) {
            IncidentChatType.None -> entry.attributes.message
            IncidentChatType.Slack -> entry.attributes.message
        }
        val timelineItem = timelineAdapter.getTimelineItem(entry)
        // The expand state is looked up in the adapter's shared map rather than stored in the
        // holder, so a row's state is not tied to whichever holder shows it.
        onBind.expandableMessageBind(
            timelineItem = timelineItem,
            message = tokenizableString,
            entryExpandStateMap = timelineAdapter.entryExpandStateMap
        )
    }
}
