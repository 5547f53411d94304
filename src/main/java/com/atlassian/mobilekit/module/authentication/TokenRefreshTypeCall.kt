/*
 * Asks AuthInternal for the TokenRefreshType of an account. The token is read from the shared Ref
 * when call runs, so earlier reassignments are seen.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import kotlin.jvm.internal.Ref

internal class TokenRefreshTypeCall(
    private val authInternal: AuthInternal,
    private val localAccountId: String,
    private val tokenRef: Ref.ObjectRef<AuthTokenOAuth>
) {
    suspend fun call(): TokenRefreshType = authInternal.getTokenRefreshType(localAccountId, tokenRef.element)
}
