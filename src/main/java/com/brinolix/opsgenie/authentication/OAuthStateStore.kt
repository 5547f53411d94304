/*
 * Contract for reading and writing a per-user OAuth enabled flag.
 */
package com.brinolix.opsgenie.authentication

interface OAuthStateStore {
    fun isOAuthEnabled(userId: String): Boolean

    fun setOAuthState(userId: String, isEnabled: Boolean)
}
