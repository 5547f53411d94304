/*
 * Fetches read-only mode information through a Retrofit-generated ReadOnlyModeApi. The result is
 * returned to callers without mapping, and one instance serves the authenticated scope.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.ReadOnlyModeApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.ReadOnlyMode
import com.brinolix.opsgenie.domain.repository.ReadOnlyModeRepository
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class ReadOnlyModeDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : ReadOnlyModeRepository {

    /**
     * The API proxy is created once, at construction.
     */
    private val readOnlyModeApi = retrofit.create(ReadOnlyModeApi::class.java)

    override fun getReadOnlyModeInformation(): Single<ReadOnlyMode> {
        // The API's ReadOnlyMode result is passed through as is.
        return readOnlyModeApi.getReadOnlyModeInformation()
    }

}
