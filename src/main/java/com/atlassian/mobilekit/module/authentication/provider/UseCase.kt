/*
 * Turns failed validation requests into ValidationError values for subclasses. A thrown Throwable
 * goes through toValidationErrorWithAnalyticsTracking, which classifies it, reports it through the
 * abstract trackEvent with the caller's UseCaseContext, and returns it. An unsuccessful Retrofit
 * Response goes through toValidationError, which maps its HTTP status, attaches trace ids read
 * from the response, and reports nothing.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.toAttributes
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.joinablesites.RetryJoinSiteTimeOutException
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.rest.AuthBaseRestClient
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

abstract class UseCase(
    val networkManager: NetworkManager,
    val restClient: RestClient,
    val authAnalytics: AuthAnalytics
    ) {
    /**
     * Errors built here are categorised Dependency.network, so the passed dependency only labels
     * the html text and the tracked event. An incoming ValidationError is returned unchanged but
     * is still tracked.
     */
    protected open fun toValidationErrorWithAnalyticsTracking(
        e: Throwable,
        dependency: Dependency,
        properties: Map<String, Any>? = null,
        useCaseContext: UseCaseContext
    ): ValidationError {
        // Copies the caller's properties so the timeout branch can add to them without side
        // effects; null yields an empty map.
        val analyticsProperties = mutableMapOf<String, Any>().apply {
            properties?.let { putAll(it) }
        }

        val error = when {
            e is ValidationError -> e
            // An UnknownHostException while the network is reported available skips this branch
            // and falls into the IOException one as IO_ERROR.
            e is UnknownHostException && !networkManager.isNetworkAvailable() -> ValidationError(
                errorType = ValidationError.Type.NO_CONNECTIVITY,
                nullableHtml = "no connectivity[$dependency]",
                error = e,
                errorCategory = ErrorCategory.Dependency(Dependency.network)
            )
            // Must stay above the IOException branch, since SocketTimeoutException is an
            // IOException and would otherwise become IO_ERROR.
            e is SocketTimeoutException -> {
                // Only timeouts add network restriction details to analytics.
                analyticsProperties.putAll(AuthBaseRestClient.getNetworkRestrictionsDetails(networkManager.getNetworkRestrictions()))
                ValidationError(
                    errorType = ValidationError.Type.TIMEOUT,
                    nullableHtml = "request timeout[$dependency]",
                    error = e,
                    errorCategory = ErrorCategory.Dependency(Dependency.network)
                )
            }
            e is IOException -> ValidationError(
                errorType = ValidationError.Type.IO_ERROR,
                nullableHtml = "io exception[$dependency]",
                error = e,
                errorCategory = ErrorCategory.Dependency(Dependency.network)
            )
            // Unlike the other thrown cases, this one carries a response, so its trace ids are
            // built from e.response and then tracked.
            e is RetryJoinSiteTimeOutException -> ValidationError(
                errorType = ValidationError.Type.UNKNOWN_ERROR,
                nullableHtml = "unknown error from retrofit",
                error = e,
                errorCode = null,
                errorCategory = ErrorCategory.Dependency(Dependency.network),
                traceIds = TraceIds(e.response)
            )
            else -> ValidationError(
                errorType = ValidationError.Type.UNKNOWN_ERROR,
                nullableHtml = "unknown error from retrofit",
                error = e,
                errorCategory = ErrorCategory.Dependency(Dependency.network)
            )
        }

        // Map plus builds a new map with the trace-id attributes added; on a shared key the
        // trace-id entry wins.
        trackEvent(
            error,
            dependency,
            analyticsProperties + error.traceIds.toAttributes(),
            useCaseContext
        )
        return error
    }

    /**
     * Reads only the status code, attaches trace ids from this response in every branch, and does
     * not track the result. For example, 403 gives WRONG_CREDENTIALS, 503 gives IO_ERROR charged
     * to the dependency, and 404 gives UNKNOWN_ERROR.
     */
    protected fun Response<*>.toValidationError(dependency: Dependency): ValidationError {
        val code = this.code()
        return when {
            // These contract failures keep error null, unlike the 5xx and fallback branches, which
            // wrap the response in HttpError.
            code == 401 || code == 403 -> ValidationError(
                errorType = ValidationError.Type.WRONG_CREDENTIALS,
                nullableHtml = "Invalid token provided[$dependency]",
                error = null,
                traceIds = TraceIds(this),
                errorCode = code,
                errorCategory = ErrorCategory.Contract(dependency)
            )
            code == 400 -> ValidationError(
                errorType = ValidationError.Type.BAD_REQUEST,
                nullableHtml = "Invalid request formed[$dependency]",
                error = null,
                traceIds = TraceIds(this),
                errorCode = code,
                errorCategory = ErrorCategory.Contract(dependency)
            )
            code >= 500 -> ValidationError(
                errorType = ValidationError.Type.IO_ERROR,
                nullableHtml = "Server error[$dependency]",
                error = HttpError(this),
                errorCode = code,
                traceIds = TraceIds(this),
                errorCategory = ErrorCategory.Dependency(dependency)
            )
            else ->     ValidationError(
                errorType = ValidationError.Type.UNKNOWN_ERROR,
                nullableHtml = "Unknown error[$dependency]",
                error = HttpError(this),
                errorCode = code,
                traceIds = TraceIds(this),
                errorCategory = ErrorCategory.Internal
            )
        }
    }

    /**
     * Subclasses report a classified error here; it receives the merged analytics properties and
     * the caller's context.
     */
    protected abstract fun trackEvent(
        error: ValidationError,
        dependency: Dependency,
        properties: Map<String, Any?>? = null,
        useCaseContext: UseCaseContext
    )
}
