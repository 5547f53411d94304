/*
 * Click action for a room span: it wraps the entry's room name and session id in a VideoConference
 * for adapter.onICCSessionClicked.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionStartedEntry
import com.brinolix.opsgenie.domain.model.VideoConference

internal class TimelineAdapter28Bind2Click1(
    private val adapter: TimelineAdapter,
    private val entry: IncidentTimelineConferenceSessionStartedEntry,
) : () -> Unit {
    override fun invoke() {
        // The callback is read again at click time, so if it was cleared since binding the click
        // does nothing.
        adapter.onICCSessionClicked?.invoke(
            VideoConference(
                conferenceRoomName = entry.attributes.roomName,
                sessionId = entry.attributes.sessionId
            )
        )
    }
}
