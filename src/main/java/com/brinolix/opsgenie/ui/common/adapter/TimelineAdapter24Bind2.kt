/*
 * Binds a responder-team-removed timeline entry into a simple row: the shared row setup runs first
 * with the neutral circle icon, then the entry text is rebuilt from the title plus one span per
 * removed team.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderTeamRemovedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class TimelineAdapter24Bind2(private val adapter: TimelineAdapter) : (TimelineSimpleViewHolder, IncidentTimelineIncidentResponderTeamRemovedEntry) -> Unit {
    override fun invoke(holder: TimelineSimpleViewHolder, entry: IncidentTimelineIncidentResponderTeamRemovedEntry) {
        holder.simpleBind(
            adapter.getTimelineItem(entry),
            com.brinolix.opsgenie.R.drawable.ic_incident_timeline_circle_n200,
        )
        holder.binding.textViewEntry.text = SpannableStringBuilder().appendAll(
            entry.title,
            "  ",
        ).apply {
            val teams = entry.attributes.teams
            // Teams are joined by two spaces with none after the last, so teams A, B, C give
            // "title  A  B  C"; an empty list leaves only the title and two spaces.
            teams.forEachIndexed { index, team ->
                append(TimelineAdapter.getTeamSpan(holder.binding.root.context, team.name, true))
                if (index < teams.lastIndex) append("  ")
            }
        }
    }
}
