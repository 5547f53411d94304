/*
 * Streams signed-in accounts by merging two sources: any GetSignedInAccounts implementations found
 * through ServiceLoader, and the auth state of the first AuthApi. Each source's emissions pass
 * through the merge on their own, so a collector gets separate collections rather than one
 * combined set.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.asFlow
import java.util.ServiceLoader
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import rx.Observable

@ExperimentalCoroutinesApi
class GetSignedInAccountsImpl @Inject constructor(
    private val authApi: Observable<AuthApi>
) : GetSignedInAccounts {
    /**
     * With no providers registered, invoke only carries the AuthApi results.
     */
    private val services = ServiceLoader.load(GetSignedInAccounts::class.java)
    override fun invoke(): Flow<Collection<AuthAccount>> = merge(
        services.map { it.invoke() }.merge(),
        getSignedInAccounts()
    )

    /**
     * Only the first emitted AuthApi is used. Its authState is then followed, and each state it
     * emits is reduced to the accounts whose sign-in state is SIGNED_IN.
     */
    private fun getSignedInAccounts(): Flow<List<AuthAccount>> = authApi.first().toSingle()
        .flatMapObservable { it.authState }
        .asFlow()
        .map { state ->
            state.accountsMap()
                .values.filter { it.authSignInState == AuthSignInState.SIGNED_IN }
        }
}
