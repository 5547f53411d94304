/*
 * Binds a responder-user-added entry to a simple row. After the shared simple binding, it puts the
 * entry title before one user span for each added user, and each span carries a click callback.
 * The result is shown through clickableTitleBind.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderUserAddedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class ResponderUserAddedBinder(private val adapter: TimelineAdapter) :
    (TimelineSimpleViewHolder, IncidentTimelineIncidentResponderUserAddedEntry) -> Unit {

    override fun invoke(viewHolder: TimelineSimpleViewHolder, entry: IncidentTimelineIncidentResponderUserAddedEntry) {

        val timelineItem = adapter.getTimelineItem(entry)
        viewHolder.simpleBind(timelineItem, R.drawable.ic_incident_timeline_circle_n200)

        SpannableStringBuilder()
            .appendAll(entry.title, "  ").also { builder ->

                val users = entry.attributes.users

                // Each lambda captures its own user. A click on a span builds a
                // ResponderUserAddedUserClick for that user and reports its id and name to
                // adapter.onUserClicked.
                users.forEachIndexed { i, user ->

                    builder.append(
                        TimelineAdapter.getUserSpan(
                            viewHolder.binding.root.context,
                            user.name
                        ) { ResponderUserAddedUserClick(adapter, user).invoke() }
                    )

                    // Two spaces separate user spans but none follows the last one; two users give
                    // one separator.
                    if (i < users.size - 1)
                        builder.append("  ")
                }

                // This goes through clickableTitleBind rather than a direct text assignment as in
                // the team binder, and these spans carry click callbacks.
                viewHolder.clickableTitleBind(builder)
            }
    }
}
