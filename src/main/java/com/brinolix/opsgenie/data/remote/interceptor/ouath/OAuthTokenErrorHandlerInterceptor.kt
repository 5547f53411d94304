/*
 * Extends the default error-handling interceptor so that a 401 response also reports
 * WRONG_CREDENTIALS to the token error handler.
 */
package com.brinolix.opsgenie.data.remote.interceptor.ouath

import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.data.remote.interceptor.DefaultErrorHandlerInterceptor
import com.brinolix.opsgenie.util.ResourceProvider
import okhttp3.Interceptor
import okhttp3.Response

class OAuthTokenErrorHandlerInterceptor(resourceProvider: ResourceProvider, errorEventLogger: ErrorEventLogger, private val oAuthTokenErrorHandler: OAuthTokenErrorHandler) : DefaultErrorHandlerInterceptor(resourceProvider, errorEventLogger) {
    /**
     * The handler is only notified; the response still comes from the parent's handle401.
     */
    override fun handle401(chain: Interceptor.Chain): Response {
        oAuthTokenErrorHandler.handle(TokenError.Type.WRONG_CREDENTIALS)
        return super.handle401(chain)
    }
}
