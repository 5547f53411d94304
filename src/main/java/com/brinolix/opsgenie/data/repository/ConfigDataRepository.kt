/*
 * Provides recipient autocomplete for the signed-in user by calling ConfigApi through the
 * authenticated Retrofit and returning only the recipients list from its response.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.ConfigApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.repository.ConfigRepository
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class ConfigDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : ConfigRepository {
    
    private val configApi = retrofit.create(ConfigApi::class.java)

    override fun recipientsAutoComplete(limit: Int, types: String, keyword: String): Single<List<Recipient>> {
        // limit, types and keyword are passed through unchanged, and the wrapper response is
        // reduced to its recipients field.
        return configApi.recipientsAutoComplete(limit, types, keyword).map { v ->
            v.recipients
        }
    }
    
}
