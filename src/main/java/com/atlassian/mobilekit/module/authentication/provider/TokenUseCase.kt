/*
 * Turns failed token requests into TokenError values for subclasses. A thrown Throwable goes
 * through toTokenErrorWithAnalyticsTracking, which classifies it, reports it through the abstract
 * trackEvent with the caller's TokenUseCaseContext, and returns it. An unsuccessful Retrofit
 * Response goes through toTokenError, which maps only its HTTP status and reports nothing.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.toAttributes
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.rest.AuthBaseRestClient
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

abstract class TokenUseCase(
    val networkManager: NetworkManager,
    val restClient: AuthBaseRestClient,
    val authAnalytics: AuthAnalytics
    ) {

    /**
     * Every error built here is categorised Dependency.network, so the passed dependency only
     * labels the html text and the tracked event. An incoming TokenError is returned unchanged but
     * is still tracked.
     */
    protected open fun toTokenErrorWithAnalyticsTracking(
        e: Throwable,
        dependency: Dependency,
        properties: Map<String, Any>? = null,
        tokenUseCaseContext: TokenUseCaseContext
    ): TokenError {
        // Copies the caller's properties so the timeout branch can add entries without changing
        // the caller's map; null yields an empty map.
        val analyticsProperties = mutableMapOf<String, Any>().apply {
            properties?.let { putAll(it) }
        }

        val error = when {
            e is TokenError -> e
            // An UnknownHostException while the network is reported available skips this branch
            // and lands in the IOException one, giving IO_ERROR.
            e is UnknownHostException && !networkManager.isNetworkAvailable() -> TokenError(
                errorType = TokenError.Type.NO_CONNECTIVITY,
                html = "no connectivity[$dependency]",
                error = e,
                errorCategory = ErrorCategory.Dependency(Dependency.network)
            )
            // Must stay above the IOException branch, since SocketTimeoutException is an
            // IOException and would otherwise become IO_ERROR.
            e is SocketTimeoutException -> {
                // Only timeouts add the current network restriction details to analytics.
                analyticsProperties.putAll(AuthBaseRestClient.getNetworkRestrictionsDetails(networkManager.getNetworkRestrictions()))
                TokenError(
                    errorType = TokenError.Type.TIMEOUT,
                    html = "request timeout[$dependency]",
                    error = e,
                    errorCategory = ErrorCategory.Dependency(Dependency.network)
                )
            }
            e is IOException -> TokenError(
                errorType = TokenError.Type.IO_ERROR,
                html = "io exception[$dependency]",
                error = e,
                errorCategory = ErrorCategory.Dependency(Dependency.network)
            )
            else -> TokenError(
                errorType = TokenError.Type.UNKNOWN_ERROR,
                html = "unknown error from retrofit",
                error = e,
                errorCategory = ErrorCategory.Dependency(Dependency.network)
            )
        }

        // Map plus builds a new map with the trace-id attributes added; on a shared key the
        // trace-id entry wins.
        trackEvent(
            error,
            dependency,
            analyticsProperties + error.tokenTraceIds.toAttributes(),
            tokenUseCaseContext
        )

        return error
    }

    /**
     * Reads only the status code and does not track the result. For example, 401 or 403 give
     * WRONG_CREDENTIALS with a Contract category, and 502 gives IO_ERROR charged to the dependency
     * itself.
     */
    protected fun Response<*>.toTokenError(defaultError: TokenError.Type?, dependency: Dependency): TokenError {
        val code = this.code()
        return when {
            code == 401 || code == 403 -> TokenError(
                errorType = TokenError.Type.WRONG_CREDENTIALS,
                html = "Invalid token provided[$dependency]",
                error = HttpError(this),
                errorCode = code,
                errorCategory = ErrorCategory.Contract(dependency)
            )
            code == 400 -> TokenError(
                errorType = TokenError.Type.BAD_REQUEST,
                html = "Invalid request formed[$dependency]",
                error = HttpError(this),
                errorCode = code,
                errorCategory = ErrorCategory.Contract(dependency)
            )
            code >= 500 -> TokenError(
                errorType = TokenError.Type.IO_ERROR,
                html = "Server error[$dependency]",
                error = HttpError(this),
                errorCode = code,
                errorCategory = ErrorCategory.Dependency(dependency)
            )
            else -> {
                // Other codes, such as 404, take the caller's defaultError with the response
                // message as html, or become UNKNOWN_ERROR when the default is null; both are
                // categorised Internal.
                defaultError?.let {
                    TokenError(
                        errorType = it,
                        html = this.message(),
                        error = HttpError(this),
                        errorCode = code,
                        errorCategory = ErrorCategory.Internal
                    )
                } ?: TokenError(
                    errorType = TokenError.Type.UNKNOWN_ERROR,
                    html = "Unknown error[$dependency]",
                    error = HttpError(this),
                    errorCode = code,
                    errorCategory = ErrorCategory.Internal
                )
            }
        }
    }

    protected abstract fun trackEvent(
        error: TokenError,
        dependency: Dependency,
        properties: Map<String, Any?>? = null,
        tokenUseCaseContext: TokenUseCaseContext
    )
}
