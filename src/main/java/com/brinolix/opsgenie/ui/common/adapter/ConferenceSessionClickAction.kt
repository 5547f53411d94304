/*
 * Click action for a room link in a conference-session-ended entry; when invoked, it builds a
 * VideoConference from the entry's session id and room name.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionEndedEntry
import com.brinolix.opsgenie.domain.model.VideoConference

internal class ConferenceSessionClickAction(
    private val timelineAdapter: TimelineAdapter,
    private val entry: IncidentTimelineConferenceSessionEndedEntry,
) : () -> Unit {

    override fun invoke() {
        // The listener is read again when the click happens, so if it was cleared after binding,
        // the ?. call skips the callback.
        timelineAdapter.onICCSessionClicked
            ?.invoke(
                VideoConference(
                    sessionId = entry.attributes.sessionId,
                    conferenceRoomName = entry.attributes.roomName,
                )
            )
    }
}
