/*
 * Decides, for one remote account id and its OAuth tokens, whether scope expansion should run now.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

interface ScopeExpansionRequired {
    suspend operator fun invoke(remoteId: String, tokens: AuthTokenOAuth): Boolean
}
