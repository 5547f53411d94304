package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.jwt.AccessToken
import com.atlassian.mobilekit.module.authentication.jwt.isAboutToExpire
import com.atlassian.mobilekit.module.authentication.scopeexpansion.ScopeExpansionRequired
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import javax.inject.Inject

/**
 * Default implementation of [GetTokenRefreshType].
 *
 * Determines the [TokenRefreshType] for the given tokens by checking whether a scope expansion
 * is required (via [ScopeExpansionRequired]) and whether the access token is about to expire.
 *
 * @property scopeExpansionRequired The [ScopeExpansionRequired] dependency used to determine
 * whether a scope expansion is required for the tokens.
 */
public class DefaultGetTokenRefreshType @Inject public constructor(
    private val scopeExpansionRequired: ScopeExpansionRequired,
) : GetTokenRefreshType {

    override suspend operator fun invoke(
        accountId: String,
        tokens: AuthTokenOAuth,
    ): TokenRefreshType {
        // Both checks always run before deciding, so the scope expansion lookup happens even when
        // the token is about to expire.
        val isAboutToExpire: Boolean = AccessToken(accessToken = tokens.accessToken).isAboutToExpire()
        val requiresScopeExpansion = scopeExpansionRequired(accountId, tokens)

        // Branch order is the priority: when expansion and expiry both apply, Expansion wins over
        // Refresh.
        return when {
            requiresScopeExpansion -> TokenRefreshType.Expansion
            isAboutToExpire -> TokenRefreshType.Refresh
            else -> TokenRefreshType.None
        }
    }
}
