/*
 * Holds one postmortem's details as an immutable Parcelable value that can be passed between
 * Android components. Moshi reads the JSON key "timeline" into timelineId.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * When status is omitted it falls back to NoPostmortem, and omitted lists fall back to empty
 * lists. Severity is the only nullable field.
 */
@Parcelize
data class PostmortemInfo(
    val postmortemId: String,
    val customerId: String,
    val title: String,
    val severity: Priority?,
    val status: PostmortemInfoStatus = PostmortemInfoStatus.NoPostmortem,
    val startTime: String,
    val endTime: String,
    val respondTime: String,
    val resolveTime: String,
    val createdAtTime: String,
    val owner: PostmortemOwner,
    val rootIncident: PostmortemIncidentDetails,
    @Json(name = "timeline") val timelineId: PostmortemTimelineId,
    val affectedServices: List<AffectedService> = emptyList(),
    val iccSessions: List<PostmortemICCSession> = emptyList(),
    val responderTeams: List<ResponderTeam> = emptyList(),
    val responders: List<ResponderUser> = emptyList()
) : Parcelable
