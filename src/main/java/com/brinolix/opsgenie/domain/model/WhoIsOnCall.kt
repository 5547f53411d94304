/*
 * Pairs a schedule with its list of on-call participants in one value.
 */
package com.brinolix.opsgenie.domain.model

data class WhoIsOnCall(
    val participants: List<WhoIsOnCallParticipant>,
    val schedule: WhoIsOnCallSchedule
)
