/*
 * Declares per-account access to LocalUser data through an observable StateFlow and an
 * AuthenticatedComponent, which may be null.
 */
package com.brinolix.opsgenie.authentication

import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.di.component.AuthenticatedComponent
import com.brinolix.opsgenie.domain.model.LocalUser
import kotlinx.coroutines.flow.StateFlow

interface AuthenticationStore {
    /**
     * As a StateFlow it always holds a current value, which may be null, and new collectors
     * receive that value at once.
     */
    val localUserFlow: StateFlow<LocalUser?>
    val authenticatedComponent: AuthenticatedComponent?
    fun updateLocalUser(account: Account, block: LocalUser.() -> LocalUser)
    /**
     * The result is nullable, so callers must handle a missing user.
     */
    fun getLocalUser(account: Account): LocalUser?
    fun logoutLocalUser(account: Account)
}
