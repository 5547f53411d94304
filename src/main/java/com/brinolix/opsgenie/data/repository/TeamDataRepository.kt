/*
 * Provides team data by calling a TeamApi service built once from the authenticated Retrofit.
 * Anvil binds this class as the TeamRepository for AuthScope, and AuthenticatedScope keeps one
 * instance per scope, so every caller there shares the same service.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.TeamApi
import com.brinolix.opsgenie.data.util.create
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.repository.TeamRepository
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@ContributesBinding(scope = AuthScope::class)
@AuthenticatedScope
class TeamDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : TeamRepository {

    private val teamApi: TeamApi = retrofit.create()

    /**
     * The API returns a wrapper object, and this method emits only its conferenceCallSetup field.
     * Any network or parsing error passes through the Single unchanged.
     */
    override fun getConferenceCallSetup(teamId: String, setupId: String): Single<ConferenceCallSetup> =
        teamApi.getConferenceCallSetup(teamId, setupId)
            .map { it.conferenceCallSetup }
}
