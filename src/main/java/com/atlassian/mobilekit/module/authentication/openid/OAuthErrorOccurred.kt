/*
 * Marks the OAuth step where an attempt failed and carries its TokenError.
 */
package com.atlassian.mobilekit.module.authentication.openid

import com.atlassian.mobilekit.module.authentication.error.TokenError

data class OAuthErrorOccurred(val error: TokenError) : OAuthStep()
