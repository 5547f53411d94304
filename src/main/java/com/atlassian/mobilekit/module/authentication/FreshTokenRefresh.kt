/*
 * Wraps one scope-expansion call for a stored account as a suspend function, forwarding the
 * current token, environment and refresh token to AuthInternal.expandScope.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import kotlin.jvm.internal.Ref

internal class FreshTokenRefresh(
    private val authInternal: AuthInternal,
    private val localAccountId: String,
    private val tokenRef: Ref.ObjectRef<AuthTokenOAuth>,
    private val env: AuthEnvironment?
) {
    /**
     * The token is read from the shared Ref when refresh runs, so any reassignment made before
     * then is used. Arguments are checked left to right: a null env throws
     * IllegalArgumentException with its message, then a null refresh token throws as well, and
     * expandScope is never reached in either case.
     */
    suspend fun refresh(): AuthToken = authInternal.expandScope(
        localAccountId,
        tokenRef.element,
        requireNotNull(env) { "auth environment cannot be null" },
        requireNotNull(tokenRef.element.refreshToken)
    )
}
