/*
 * Exposes the signed-in accounts, keyed by String, as a coroutine Flow. It takes the first AuthApi
 * that authApi emits, switches to that API's signedInAuthAccounts observable and converts the Rx
 * stream to a Flow.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.asFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import rx.Observable

class GetSignedInAccountsImpl @Inject constructor(
    private val authApi: Observable<AuthApi>
): GetSignedInAccounts {

    /**
     * Only the first AuthApi is used and later emissions are ignored. If authApi completes without
     * emitting, first() fails the flow.
     */
    override fun invoke(): Flow<Map<String, AuthAccount>> =
        authApi
            .first()
            .toSingle()
            .flatMapObservable(
                AuthApi::signedInAuthAccounts
            )
            .asFlow()
}
