/*
 * Wraps one ConferenceCallSetup as the body of a team response.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup

data class TeamConferenceCallSetupResponse (
        val conferenceCallSetup: ConferenceCallSetup
)
