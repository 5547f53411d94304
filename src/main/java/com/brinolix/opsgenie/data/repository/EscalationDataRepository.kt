/*
 * Fetches escalations by id from the authenticated API and returns the escalations list from the
 * response as a Single.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.EscalationApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.Escalation
import com.brinolix.opsgenie.domain.repository.EscalationRepository
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class EscalationDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit,
) : EscalationRepository {

    /**
     * Built once from the authenticated Retrofit when the scoped repository is created.
     */
    private val escalationApi: EscalationApi = retrofit.create(EscalationApi::class.java)

    override fun escalationList(ids: List<String>): Single<List<Escalation>> {
        // All ids are sent as one comma-separated value, for example ["e1", "e2"] becomes "e1,e2".
        // The ids are joined as given, with no deduplication or escaping.
        val joinToString = ids.joinToString(",")
        return escalationApi.escalationList(joinToString).map { it.escalations }
    }
}
