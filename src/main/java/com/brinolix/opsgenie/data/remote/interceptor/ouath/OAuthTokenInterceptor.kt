/*
 * Adds OAuth authentication headers to each request, using a token fetched synchronously from the
 * auth API on every call. If the token has no headers, the interceptor logs an error. If fetching
 * fails, it logs the failure, may notify the token error handler, and sends the request without
 * auth headers. Either way, the request always proceeds.
 */
package com.brinolix.opsgenie.data.remote.interceptor.ouath

import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import okhttp3.Interceptor
import okhttp3.Response

class OAuthTokenInterceptor(
    private val atlassianLocalAuthId: String,
    private val authApi: AuthApi,
    private val errorEventLogger: ErrorEventLogger,
    private val oAuthTokenErrorHandler: OAuthTokenErrorHandler
) : Interceptor {

    companion object {
        /**
         * Passed to the auth API as the caller name for this token fetch.
         */
        private const val FRESH_TOKEN_CALLNAME = "OpsGenie_Android_OAuthTokenInterceptor:getFreshAuthToken"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Blocks the calling network thread until the token call completes or fails.
        val authToken = getFreshAuthToken(atlassianLocalAuthId)
        if (authToken != null) {
            val authenticationHeaders = authToken.getAuthenticationHeadersWithExtraHeaders()
            // An empty header map is logged, and the request proceeds unauthenticated.
            if (authenticationHeaders.isNotEmpty()) {
                request = request.newBuilder()
                    .apply {
                        authenticationHeaders.forEach { (key, value) -> addHeader(key, value) }
                    }
                    .build()
            } else {
                errorEventLogger.logError(IllegalStateException(MISSING_HEADER_ERROR_MESSAGE))
            }
        }

        return chain.proceed(request)
    }

    private fun getFreshAuthToken(localAuthId: String): AuthToken? {
        return try {
            authApi.getFreshTokenIfRequired(localAuthId, FRESH_TOKEN_CALLNAME).toBlocking().value().authToken
        } catch (e: TokenError) {
            errorEventLogger.logError(e, "token error: ${e.message}")
            oAuthTokenErrorHandler.handle(e.errorType)
            null
        } catch (e: Throwable) {
            errorEventLogger.logError(e, "Unknown MK auth error")
            // For other failures, re-login is requested only when the account is missing or not
            // SIGNED_IN; a signed-in account with an unrelated error gets only a log entry.
            val authAccount = authApi.getAuthAccount(localAuthId)
            if (authAccount == null || authAccount.authSignInState != AuthSignInState.SIGNED_IN) {
                oAuthTokenErrorHandler.handle(TokenError.Type.WRONG_CREDENTIALS)
            }
            null
        }
    }
}
