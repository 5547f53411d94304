/*
 * Reads read-only mode information for an account passed in with each request. build asks the
 * factory for a Retrofit authenticated for that account, wraps it in a new
 * ReadOnlyModeDataRepository, and returns that repository's Single.
 */
package com.brinolix.opsgenie.domain.interactor.transition

import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.data.repository.ReadOnlyModeDataRepository
import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ReadOnlyMode
import io.reactivex.Single
import javax.inject.Inject

class GetReadonlyModeInformationInteractor @Inject constructor(
    private val authenticatedRetrofitCreator: AuthenticatedRetrofitFactory
) : SingleInteractor<GetReadonlyModeInformationInteractor.Params, ReadOnlyMode>() {

    override fun build(params: Params): Single<ReadOnlyMode> {
        // A fresh repository is created on every build call, and this class holds none between
        // calls, so each request uses the Retrofit made for the account in its own Params.
        return ReadOnlyModeDataRepository(authenticatedRetrofitCreator.create(params.account))
            .getReadOnlyModeInformation()
    }

    data class Params(val account: Account)
}
