/*
 * Marks the OAuth step of fetching tokens, with no data attached.
 */
package com.atlassian.mobilekit.module.authentication.openid

data object OAuthFetchingTokens : OAuthStep()
