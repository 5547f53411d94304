/*
 * An OAuthStep variant whose only data is the AuthTokenOAuth tokens.
 */
package com.atlassian.mobilekit.module.authentication.openid

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

data class OAuthComplete(val tokens: AuthTokenOAuth) : OAuthStep()
