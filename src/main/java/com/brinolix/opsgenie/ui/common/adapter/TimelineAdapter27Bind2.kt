/*
 * Binds a role-unassigned timeline entry into a simple row with the neutral circle icon and a
 * clickable title built from the role name, the entry title and the affected user's span.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentRoleUnassignedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind
import com.brinolix.opsgenie.util.extentions.typeface

internal class TimelineAdapter27Bind2(private val adapter: TimelineAdapter) : (TimelineSimpleViewHolder, IncidentTimelineIncidentRoleUnassignedEntry) -> Unit {
    override fun invoke(holder: TimelineSimpleViewHolder, entry: IncidentTimelineIncidentRoleUnassignedEntry) {
        holder.simpleBind(
            adapter.getTimelineItem(entry),
            com.brinolix.opsgenie.R.drawable.ic_incident_timeline_circle_n200,
        )
        holder.clickableTitleBind(
            SpannableStringBuilder().appendAll(
                SpannableString(entry.attributes.roleName).apply {
                    typeface(Typeface.create("sans-serif-medium", Typeface.NORMAL), 0, length)
                },
                " ",
                entry.title,
                "   ",
                TimelineAdapter.getUserSpan(
                    holder.binding.root.context,
                    entry.attributes.affectedUserName,
                    true,
                    TimelineAdapter27Bind2Builder2(adapter, entry),
                )
            )
        )
    }
}
