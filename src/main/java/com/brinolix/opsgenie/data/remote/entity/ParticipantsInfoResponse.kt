/*
 * Holds participant details keyed by user id, with one ParticipantInfo per key.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.ParticipantInfo

data class ParticipantsInfoResponse(
    val participantsByUserId: Map<String, ParticipantInfo>
)
