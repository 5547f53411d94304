/*
 * Requests a TokenAtlassianCloud for an Atlassian ID token from a login repository created for the
 * API URL of the region given in the parameters.
 */
package com.brinolix.opsgenie.domain.interactor.login

import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.domain.model.TokenAtlassianCloud
import com.brinolix.opsgenie.util.extentions.takeIfNotEmpty
import io.reactivex.Single
import javax.inject.Inject

class GetProviderTokenForAtlassianOAuthInteractor @Inject constructor(
    private val loginRepositoryFactory: LoginRepositoryFactory
) : SingleInteractor<GetProviderTokenForAtlassianOAuthInteractor.Params, TokenAtlassianCloud>() {

    override fun build(
        params: Params
    ): Single<TokenAtlassianCloud> {
        // A repository is created on each build for the region's API URL, and the ?. call passes a
        // null customer name on as null without calling takeIfNotEmpty.
        return loginRepositoryFactory
            .create(params.region.apiUrl)
            .atlassianIdToken(
                params.email,
                params.idToken,
                params.customerName?.takeIfNotEmpty(),
                params.realm
            )
    }

    data class Params(
        val email: String,
        val idToken: String,
        val customerName: String?,
        val region: Region,
        val realm:String?
    )
}
