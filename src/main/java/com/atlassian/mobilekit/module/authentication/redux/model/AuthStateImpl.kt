package com.atlassian.mobilekit.module.authentication.redux.model

/**
 * Auth state implementation
 *
 * holds the auth accounts in one map
 */
class AuthStateImpl(private val accountsMap: Map<String, AuthAccount>) : AuthState {


    /**
     * Returns the map held, not a copy, so callers see the same instance.
     */
    override fun accountsMap(): Map<String, AuthAccount> = accountsMap
}
