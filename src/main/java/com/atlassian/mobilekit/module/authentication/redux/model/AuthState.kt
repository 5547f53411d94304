package com.atlassian.mobilekit.module.authentication.redux.model

/**
 * Auth state: the auth accounts keyed by local account id
 */
interface AuthState {
    fun accountsMap(): Map<String, AuthAccount>
}
