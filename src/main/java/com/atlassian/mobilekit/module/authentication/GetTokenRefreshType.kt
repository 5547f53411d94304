package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

/**
 * Determines the refresh type of the given tokens.
 */
interface GetTokenRefreshType {
    /**
     * The operator invoke lets callers call an instance like a function.
     */
    suspend operator fun invoke(accountId: String, tokens: AuthTokenOAuth): TokenRefreshType
}
