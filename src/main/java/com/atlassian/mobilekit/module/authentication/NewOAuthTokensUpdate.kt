/*
 * Forwards a replacement OAuth token for a signed-in account to
 * AuthInternal.updateTokensForSignedInAccount as a suspend call.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

internal class NewOAuthTokensUpdate(
    private val authInternal: AuthInternal,
    private val accountId: String,
    private val authToken: AuthTokenOAuth,
    private val newToken: AuthTokenOAuth
) {
    suspend fun update(): AuthToken = authInternal.updateTokensForSignedInAccount(
        LocalAccountId(accountId),
        authToken,
        newToken
    )
}
