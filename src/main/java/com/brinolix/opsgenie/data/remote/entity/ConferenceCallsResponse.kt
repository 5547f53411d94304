/*
 * Carries the list of conference call setups from a response body.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup

data class ConferenceCallsResponse(
    val conferenceCallSetups: List<ConferenceCallSetup>,
)
