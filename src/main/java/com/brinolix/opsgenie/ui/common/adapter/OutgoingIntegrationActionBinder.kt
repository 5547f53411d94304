/*
 * Binds an outgoing integration action entry to a simple timeline row. It first runs the common
 * simpleBind and then replaces the row's entry text with a sentence built from the entry's action,
 * integration type, actor and failure details.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineOutgoingIntegrationActionEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

class OutgoingIntegrationActionBinder(private val adapter: TimelineAdapter) :
    (TimelineSimpleViewHolder, IncidentTimelineOutgoingIntegrationActionEntry) -> Unit {
    override fun invoke(
        onBind: TimelineSimpleViewHolder,
        entry: IncidentTimelineOutgoingIntegrationActionEntry
    ) {
        // simpleBind runs first, so the text assigned at the end is the one that remains on
        // textViewEntry.
        onBind.simpleBind(
            adapter.getTimelineItem(entry),
            R.drawable.ic_incident_timeline_circle_n200
        )
        // Example with action "close", integration type "Webhook" and no actor: on success the
        // text is "Close action sent to Webhook via -.". When failed with fail reason "timeout",
        // it is "Close action cannot be sent to Webhook via -. Reason: timeout.".
        val data = StringBuilder().apply {
            if (entry.attributes.failed) {
                // capitalize uppercases only the first character; the rest of the action text is
                // kept as given.
                append(entry.attributes.action.capitalize())
                append(" action cannot be sent to ")
                append(entry.attributes.integrationType)
                append(" ")
                append("via ${entry.actor ?: "-"}")
                append(".")
                // When failReason is null, the reason sentence is left out and the text ends after
                // "via ... .".
                if (entry.attributes.failReason != null) {
                    append(" ")
                    append("Reason: ${entry.attributes.failReason}")
                    append(".")
                }
            } else {
                append(entry.attributes.action.capitalize())
                append(" action sent to ")
                append(entry.attributes.integrationType)
                append(" ")
                append("via ${entry.actor ?: "-"}")
                append(".")
            }
        }
        // This overwrites whatever simpleBind put in textViewEntry for this holder.
        onBind.binding.textViewEntry.text = data
    }
}
