package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineChatChannelAttributes
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentChatChannelUnlinkedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.util.openSlackChannel

/**
 * Opens the Slack channel of an unlinked entry when its span is tapped.
 */
internal class ChatChannelUnlinkedSpanClick(
    private val holder: TimelineSimpleViewHolder,
    private val entry: IncidentTimelineIncidentChatChannelUnlinkedEntry
) : () -> Unit {
    /**
     * entry.attributes must be SlackAttributes, or the cast below throws. The binder creates this
     * click only inside its SlackAttributes branch.
     */
    override fun invoke() {
        val context = holder.binding.root.context
        openSlackChannel(
            context,
            workspaceId = (entry.attributes as IncidentTimelineChatChannelAttributes.SlackAttributes).workspaceId,
            channelId = entry.attributes.channelId
        )
    }

}
