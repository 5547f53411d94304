/*
 * Sealed variants, one per token kind, so when expressions over a token cover the session and
 * OAuth cases exhaustively without an else branch.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession

/**
 * Sealed class containing our Auth Token types
 */
sealed class AuthTokenEnum {
    data class TypeSession(val sessionToken: AuthTokenSession) : AuthTokenEnum()

    data class TypeOAuth(val oauthToken: AuthTokenOAuth) : AuthTokenEnum()
}
