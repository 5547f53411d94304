/*
 * Gives the authenticated graph a LocalUserProvider that reads the injected Account's local user
 * from AuthenticationStore. A UserRightManager is built on top of that same scoped provider.
 */
package com.brinolix.opsgenie.di.module.authenticated

import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.manager.UserRightManagerImpl
import com.brinolix.opsgenie.domain.model.LocalUser
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

@Module
@ContributesTo(scope = AuthScope::class)
class AuthenticatedUserModule {
    @AuthenticatedScope
    @Provides
    fun provideLocalUserProvider(
        account: Account,
        authenticationStore:  AuthenticationStore
    ): LocalUserProvider = object : LocalUserProvider {
        override fun get(): LocalUser? {
            // The lookup runs on each get() call, not once when the provider is created. The
            // result reflects what the store holds at that moment and may be null.
            return authenticationStore.getLocalUser(account)
        }
    }

    @AuthenticatedScope
    @Provides
    fun provideUserRightProvider(
        localUserProvider: LocalUserProvider
    ): UserRightManager = UserRightManagerImpl(localUserProvider)
}
