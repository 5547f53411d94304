/*
 * Fetches one conference call setup, addressed by both its team id and its setup id.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import io.reactivex.Single

interface TeamRepository {
    fun getConferenceCallSetup(teamId: String, setupId: String): Single<ConferenceCallSetup>
}
