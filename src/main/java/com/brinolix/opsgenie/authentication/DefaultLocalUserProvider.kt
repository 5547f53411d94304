/*
 * Supplies the local user for the injected account by looking it up in the authentication store,
 * with one instance per authenticated-scope component.
 */
package com.brinolix.opsgenie.authentication

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.domain.model.LocalUser
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class DefaultLocalUserProvider @Inject constructor(
    private val account: Account,
    private val authenticationStore: AuthenticationStore
) : LocalUserProvider {
    /**
     * The result is nullable and is passed through unchanged from the store lookup.
     */
    override fun get(): LocalUser? =
        authenticationStore.getLocalUser(account)
}
