/*
 * Click action for the assigned user's span; at click time it forwards the affected user's id and
 * name to adapter.onUserClicked.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentRoleAssignedEntry

internal class TimelineAdapter26Bind2Builder1(
    private val adapter: TimelineAdapter,
    private val entry: IncidentTimelineIncidentRoleAssignedEntry,
) : () -> Unit {
    override fun invoke() {
        adapter.onUserClicked.invoke(
            entry.attributes.affectedUserId,
            entry.attributes.affectedUserName,
        )
    }
}
