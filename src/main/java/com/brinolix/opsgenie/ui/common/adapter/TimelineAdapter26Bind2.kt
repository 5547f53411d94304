/*
 * Binds a role-assigned timeline entry into a simple row with the neutral circle icon and a
 * clickable title naming the role, the action and the assigned user.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentRoleAssignedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class TimelineAdapter26Bind2(private val adapter: TimelineAdapter) : (TimelineSimpleViewHolder, IncidentTimelineIncidentRoleAssignedEntry) -> Unit {
    override fun invoke(holder: TimelineSimpleViewHolder, entry: IncidentTimelineIncidentRoleAssignedEntry) {
        holder.simpleBind(
            adapter.getTimelineItem(entry),
            com.brinolix.opsgenie.R.drawable.ic_incident_timeline_circle_n200,
        )
        // Text order is role span, one space, entry title, two spaces, then the user span for
        // affectedUserName, whose click goes to TimelineAdapter26Bind2Builder1.
        holder.clickableTitleBind(
            SpannableStringBuilder().appendAll(
                TimelineAdapter.getRoleNameSpan(entry.attributes.roleName),
                " ",
                entry.title,
                "  ",
                TimelineAdapter.getUserSpan(
                    holder.binding.root.context,
                    entry.attributes.affectedUserName,
                    onClick = TimelineAdapter26Bind2Builder1(adapter, entry),
                )
            )
        )
    }
}
