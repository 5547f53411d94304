/*
 * Exposes the accounts held in an AuthState as a function object by returning the values of its
 * accountsMap, dropping the keys.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState

internal object AuthStateAccounts : (AuthState) -> Collection<AuthAccount> {
    override fun invoke(state: AuthState): Collection<AuthAccount> {
        return state.accountsMap().values
    }
}
