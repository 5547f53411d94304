/*
 * Describes one conference session: its room, call number, linked entity and alert, start and end
 * times, call type and participant count, all of them nullable.
 */
package com.brinolix.opsgenie.domain.model

data class VideoConferenceSession(
  val conferenceRoomName: String?,
  val conferenceCallNumber: String?,
  val entityId: String?,
  val alertTinyId: String?,
  val sessionId: String?,
  val startTime: String?,
  val endTime: String?,
  val type: CallType?,
  val numberOfParticipants: Int?
)
