/*
 * Describes a participant, which may carry a nullable list of nested participants.
 */
package com.brinolix.opsgenie.domain.model

data class WhoIsOnCallParticipant(
    val name: String,
    val type: String,
    val id: String,
    val notifyType: String,
    val participants: List<Participant>?
)
