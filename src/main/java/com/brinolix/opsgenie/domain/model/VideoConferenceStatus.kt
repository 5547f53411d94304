/*
 * Pairs a video status, which is never null, with optional ids and session details.
 */
package com.brinolix.opsgenie.domain.model

data class VideoConferenceStatus(
  val status: VideoStatus,
  val sessionId: String?,
  val entityId: String?,
  val session: VideoConferenceSession?
)
