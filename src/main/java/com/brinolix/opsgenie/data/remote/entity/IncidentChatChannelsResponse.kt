/*
 * Carries the list of incident chat channels from a response body.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentChatChannel

data class IncidentChatChannelsResponse(
    val channels: List<IncidentChatChannel>,
)
