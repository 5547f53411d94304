/*
 * Click action for a stakeholder name span; it reads adapter.onUserClicked only when clicked and
 * passes the stakeholder's user id and full name.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentStakeholderAddedEntry

internal class TimelineAdapter25Bind2Builder1(
    private val adapter: TimelineAdapter,
    private val entry: IncidentTimelineIncidentStakeholderAddedEntry,
) : () -> Unit {
    override fun invoke() {
        adapter.onUserClicked.invoke(
            entry.attributes.stakeholderUserId,
            entry.attributes.stakeholderUserFullName
        )
    }
}
