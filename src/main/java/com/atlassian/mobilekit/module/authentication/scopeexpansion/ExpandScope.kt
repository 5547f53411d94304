/*
 * Declares a suspendable operation, callable like a function through operator invoke, that takes
 * an account's current OAuth tokens, environment and refresh token and returns an AuthToken.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

interface ExpandScope {
    suspend operator fun invoke(
        accountId: String,
        currentTokens: AuthTokenOAuth,
        environment: AuthEnvironment,
        refreshToken: String,
    ): AuthToken
}
