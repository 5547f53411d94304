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

/**
 * Shared error mapping for token calls; each subclass decides how an error is reported through
 * trackEvent.
 */
abstract class TokenUseCase(
    val networkManager: NetworkManager,
    val restClient: AuthBaseRestClient,
    val authAnalytics: AuthAnalytics
    ) {

    /**
     * Turns any failure into a TokenError and reports it once before returning it. An existing
     * TokenError is returned as is but is still tracked.
     */
    protected open fun toTokenErrorWithAnalyticsTracking(
        e: Throwable,
        dependency: Dependency,
        properties: Map<String, Any>? = null,
        tokenUseCaseContext: TokenUseCaseContext
    ): TokenError {
        // Copied into a fresh map so the timeout branch can add restriction details without
        // mutating the caller's properties.
        val analyticsProperties = mutableMapOf<String, Any>().apply {
            properties?.let { putAll(it) }
        }

        // Branch order matters: UnknownHostException and SocketTimeoutException are IOExceptions,
        // so they must be tested before the IOException branch. An unknown host while the network
        // is available falls through to IO_ERROR.
        val error = when {
            e is TokenError -> e
            e is UnknownHostException && !networkManager.isNetworkAvailable() -> TokenError(
                type = TokenError.Type.NO_CONNECTIVITY,
                message = "no connectivity[$dependency]",
                cause = e,
                category = ErrorCategory.Dependency(Dependency.network)
            )
            e is SocketTimeoutException -> {
                analyticsProperties.putAll(AuthBaseRestClient.getNetworkRestrictionsDetails(networkManager.getNetworkRestrictions()))
                TokenError(
                    type = TokenError.Type.TIMEOUT,
                    message = "request timeout[$dependency]",
                    cause = e,
                    category = ErrorCategory.Dependency(Dependency.network)
                )
            }
            e is IOException -> TokenError(
                type = TokenError.Type.IO_ERROR,
                message = "io exception[$dependency]",
                cause = e,
                category = ErrorCategory.Dependency(Dependency.network)
            )
            else -> TokenError(
                type = TokenError.Type.UNKNOWN_ERROR,
                message = "unknown error from retrofit",
                cause = e,
                category = ErrorCategory.Dependency(Dependency.network)
            )
        }

        // Trace ids are added last, so they override caller keys of the same name.
        trackEvent(
            error,
            dependency,
            analyticsProperties + error.tokenTraceIds.toAttributes(),
            tokenUseCaseContext
        )

        return error
    }

    /**
     * Maps a response without tracking it. For example, a 404 with a null defaultError gives
     * UNKNOWN_ERROR; with a non-null default it gives that type with the response message.
     */
    protected fun Response<*>.toTokenError(defaultError: TokenError.Type?, dependency: Dependency): TokenError {
        val code = this.code()
        return when {
            code == 401 || code == 403 -> TokenError(
                type = TokenError.Type.WRONG_CREDENTIALS,
                message = "Invalid token provided[$dependency]",
                cause = HttpError(this),
                statusCode = code,
                category = ErrorCategory.Contract(dependency)
            )
            code == 400 -> TokenError(
                type = TokenError.Type.BAD_REQUEST,
                message = "Invalid request formed[$dependency]",
                cause = HttpError(this),
                statusCode = code,
                category = ErrorCategory.Contract(dependency)
            )
            // Server failures count against the dependency, not the request contract.
            code >= 500 -> TokenError(
                type = TokenError.Type.IO_ERROR,
                message = "Server error[$dependency]",
                cause = HttpError(this),
                statusCode = code,
                category = ErrorCategory.Dependency(dependency)
            )
            else -> {
                defaultError?.let {
                    TokenError(
                        type = it,
                        message = this.message(),
                        cause = HttpError(this),
                        statusCode = code,
                        category = ErrorCategory.Internal
                    )
                } ?: TokenError(
                    type = TokenError.Type.UNKNOWN_ERROR,
                    message = "Unknown error[$dependency]",
                    cause = HttpError(this),
                    statusCode = code,
                    category = ErrorCategory.Internal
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
