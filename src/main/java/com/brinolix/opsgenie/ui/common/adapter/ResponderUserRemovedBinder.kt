/*
 * Binds a responder-user-removed entry in the same way as the user-added binder. The differences
 * are that each user span gets a true flag and a ResponderUserRemovedUserClick object as its
 * callback, not a lambda.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderUserRemovedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class ResponderUserRemovedBinder(private val adapter: TimelineAdapter) :
    (TimelineSimpleViewHolder, IncidentTimelineIncidentResponderUserRemovedEntry) -> Unit {

    override fun invoke(viewHolder: TimelineSimpleViewHolder, entry: IncidentTimelineIncidentResponderUserRemovedEntry) {

        val timelineItem = adapter.getTimelineItem(entry)
        viewHolder.simpleBind(timelineItem, R.drawable.ic_incident_timeline_circle_n200)

        SpannableStringBuilder()
            .appendAll(entry.title, "  ").also { builder ->

                val users = entry.attributes.users

                // The click object can be passed as it is because it implements () -> Unit. One
                // object is built for each user every time the row is bound.
                users.forEachIndexed { i, user ->

                    builder.append(
                        TimelineAdapter.getUserSpan(
                            viewHolder.binding.root.context,
                            user.name,
                            true,
                            ResponderUserRemovedUserClick(adapter, user)
                        )
                    )

                    // Two spaces go between user spans and none after the last one, so a single
                    // user gets no separator.
                    if (i < users.size - 1)
                        builder.append("  ")
                }

                // The spans carry click callbacks and are shown through clickableTitleBind, as in
                // the user-added binder.
                viewHolder.clickableTitleBind(builder)
            }
    }
}
