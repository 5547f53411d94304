/*
 * Asks the login repository created for the region's API URL which authentication type an email
 * uses, passing the customer name together with the realm header when a customer name is given.
 */
package com.brinolix.opsgenie.domain.interactor.login

import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.AuthenticationInfo
import com.brinolix.opsgenie.domain.model.Region

import io.reactivex.Single

import javax.inject.Inject

class GetAuthenticationTypeInteractor @Inject constructor(
    private val loginRepositoryFactory: LoginRepositoryFactory
) : SingleInteractor<GetAuthenticationTypeInteractor.Params, AuthenticationInfo>() {
    override fun build(params: Params): Single<AuthenticationInfo> {
        val loginRepository = loginRepositoryFactory.create(params.region.apiUrl)
        // A null and an empty customer name both pick the overload without a customer name.
        return if (!params.customerName.isNullOrEmpty()) {
            loginRepository.authenticationType(
                username = params.email,

                customerName = params.customerName,
                realmHeader = params.realm
            )
        } else {
            loginRepository.authenticationType(params.email, params.realm)
        }
    }

    /**
     * realm may be null and is passed through unchanged in both calls.
     */
    data class Params(
        val email: String,
        val customerName: String?,
        val region: Region,
        val realm: String?
    )
}
