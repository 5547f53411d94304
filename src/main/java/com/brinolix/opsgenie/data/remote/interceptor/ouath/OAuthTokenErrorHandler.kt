/*
 * The contract through which interceptors report an authentication token error type.
 */
package com.brinolix.opsgenie.data.remote.interceptor.ouath

import com.atlassian.mobilekit.module.authentication.error.TokenError

interface OAuthTokenErrorHandler {
    fun handle(tokenErrorType: TokenError.Type)
}
