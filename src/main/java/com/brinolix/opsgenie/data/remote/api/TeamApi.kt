/*
 * Declares one Retrofit call that fetches a team's conference call setup, with both the team id
 * and the setup id placed in the path.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.TeamConferenceCallSetupResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface TeamApi {
    @GET("mobileApiV2/teams/{teamId}/rooms/{setupId}")
    fun getConferenceCallSetup(
        @Path("teamId") teamId: String,
        @Path("setupId") setupId: String
    ): Single<TeamConferenceCallSetupResponse>
}
