/*
 * Binds a chat-channel-created timeline entry into a simple timeline row. The row's shared fields
 * come from the adapter's timeline item with the n200 dot. The title is then rebuilt as styled
 * text: Slack attributes add a tappable channel name whose click is a ChatChannelCreatedSpanClick,
 * and Unknown attributes leave the plain title.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineChatChannelAttributes
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentChatChannelCreatedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class ChatChannelCreatedBinder(
    private val adapter: TimelineAdapter
) : (TimelineSimpleViewHolder, IncidentTimelineIncidentChatChannelCreatedEntry) -> Unit {
    override fun invoke(holder: TimelineSimpleViewHolder, entry: IncidentTimelineIncidentChatChannelCreatedEntry) {
        holder.simpleBind(
            timelineItem = adapter.getTimelineItem(entry),
            dotIndicatorDrawable = R.drawable.ic_incident_timeline_circle_n200
        )

        val spannableString = SpannableStringBuilder(entry.title)

        when (val attributes = entry.attributes) {
            IncidentTimelineChatChannelAttributes.Unknown -> {
                // Unknown channel: title only
            }
            is IncidentTimelineChatChannelAttributes.SlackAttributes -> {
                // The click object keeps this holder and entry and casts the attributes to
                // SlackAttributes again when tapped, which holds only because it is built inside
                // this branch.
                val channelNameSpan = TimelineAdapter.getSlackChannelSpan(
                    context = holder.binding.root.context,
                    channelName = (entry.attributes as IncidentTimelineChatChannelAttributes.SlackAttributes).channelName,
                    onClick = ChatChannelCreatedSpanClick(
                        holder = holder,
                        entry = entry
                    )
                )
                // Three spaces go between the title and the channel span, so the title text stays
                // unchanged at the start of the string.
                spannableString.append("   ").append(channelNameSpan)
            }
        }
        // This runs after the when, so both branches give the holder one finished string; for
        // Unknown it is just entry.title.
        holder.clickableTitleBind(spannableString)
    }

}
