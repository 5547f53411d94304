/*
 * Fetches RealmInfo for a username and an optional customer name from a login repository created
 * for the chosen region's API URL.
 */
package com.brinolix.opsgenie.domain.interactor.login

import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.RealmInfo
import com.brinolix.opsgenie.domain.model.Region
import io.reactivex.Single
import javax.inject.Inject

class GetRealmInfoInteractor @Inject constructor(
    private val loginRepositoryFactory: LoginRepositoryFactory
) : SingleInteractor<GetRealmInfoInteractor.Params, RealmInfo>() {

    override fun build(
        params: Params
    ): Single<RealmInfo> {
        // The customer name goes to realmInfo exactly as given, including an empty string.
        return loginRepositoryFactory
            .create(params.region.apiUrl)
            .realmInfo(
                params.username,
                params.customerName
            )
    }

    /**
     * The region decides which API URL is queried.
     */
    data class Params(
        val username: String,
        val customerName: String?,
        val region: Region
    )
}
