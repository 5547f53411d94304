/*
 * Carries one token string read from a response body; as a data class it gets value equality and
 * copy.
 */
package com.brinolix.opsgenie.data.remote.entity

data class IncidentTimelineTokenResponse(
        val token: String
)
