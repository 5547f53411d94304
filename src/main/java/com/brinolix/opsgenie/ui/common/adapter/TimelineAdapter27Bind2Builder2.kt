/*
 * Click action for the unassigned user's span; at click time it forwards the affected user's id
 * and name to adapter.onUserClicked.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentRoleUnassignedEntry

internal class TimelineAdapter27Bind2Builder2(
    private val adapter: TimelineAdapter,
    private val entry: IncidentTimelineIncidentRoleUnassignedEntry,
) : () -> Unit {
    override fun invoke() {
        adapter.onUserClicked.invoke(
            entry.attributes.affectedUserId,
            entry.attributes.affectedUserName,
        )
    }
}
