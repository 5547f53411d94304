/*
 * Binds a responder-team-added entry to a simple row. After the shared simple binding, it writes
 * the entry title, then one team span for each team, straight into textViewEntry.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderTeamAddedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class ResponderTeamAddedBinder(private val adapter: TimelineAdapter) :
    (TimelineSimpleViewHolder, IncidentTimelineIncidentResponderTeamAddedEntry) -> Unit {

    override fun invoke(viewHolder: TimelineSimpleViewHolder, entry: IncidentTimelineIncidentResponderTeamAddedEntry) {

        val timelineItem = adapter.getTimelineItem(entry)
        viewHolder.simpleBind(timelineItem, R.drawable.ic_incident_timeline_circle_n200)

        // The title and a two-space string are passed to appendAll before any team span is added.
        SpannableStringBuilder()
            .appendAll(entry.title, "  ").also { builder ->

                val teams = entry.attributes.teams

                teams.forEachIndexed { i, team ->

                    builder.append(TimelineAdapter.getTeamSpan(viewHolder.binding.root.context, team.name))

                    // Two spaces go between team spans but none after the last one; an empty team
                    // list leaves only the title part.
                    if (i < teams.size - 1)
                        builder.append("  ")
                }

                // Unlike the user binders, this assigns the text directly instead of using
                // clickableTitleBind; team spans are built without a click callback.
                viewHolder.binding.textViewEntry.text = builder
            }
    }
}
