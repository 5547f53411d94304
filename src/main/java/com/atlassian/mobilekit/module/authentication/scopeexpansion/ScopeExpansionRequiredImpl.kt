/*
 * Decides whether an account's token needs scope expansion by comparing the configured OAuth
 * scopes with those in the access token. The check is gated by a feature flag and held back after
 * past failures.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.jwt.AccessToken
import com.atlassian.mobilekit.module.authentication.jwt.isAboutToExpire
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import javax.inject.Inject

class ScopeExpansionRequiredImpl @Inject constructor(
    private val authConfig: AuthConfig,
    private val failureStore: ScopeExpansionFailureStore,
    private val scopeExpansionConfig: ExpandScopeConfiguration,
) : ScopeExpansionRequired {

    companion object {
        /**
         * Left out of the comparison so its absence from the access token never triggers
         * expansion.
         */
        private val ignoredScopes = listOf("offline_access")
    }

    override suspend operator fun invoke(remoteId: String, tokens: AuthTokenOAuth): Boolean {
        if (!scopeExpansionConfig.isEnabled()) return false

        val token = AccessToken(accessToken = tokens.accessToken)
        // Example: configured read, write and offline_access against a token holding only read
        // leaves write, so expansion is considered.
        val missingScopes = (authConfig.oauthScopes - token.scopes - ignoredScopes)
        if (missingScopes.isEmpty()) return false

        // A count of 0 covers both never failed and reset, so expansion is requested right away.
        if (failureStore.getFailureCount(remoteId) == 0) return true

        // we have previous expansion failures so only apply expansion if the access token is about to expire
        return token.isAboutToExpire()
    }
}
