/*
 * Wraps one timeline user as a no-argument callback that passes that user's id and name to
 * adapter.onUserClicked.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryUser

internal class ResponderUserRemovedUserClick(private val adapter: TimelineAdapter, private val user: IncidentTimelineEntryUser) : () -> Unit {

    override fun invoke() {
        adapter.onUserClicked.invoke(user.id, user.name)
    }
}
