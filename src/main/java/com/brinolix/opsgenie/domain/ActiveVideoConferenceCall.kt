/*
 * Optional identifiers of a call; isMatchingWith compares them against a VideoConference.
 */
package com.brinolix.opsgenie.domain

data class ActiveVideoConferenceCall(
    val sessionId: String?,
    val entityId: String?,
    val conferenceCallSetupId: String?
)
