/*
 * Builds ValidationError values from failed HTTP responses and from thrown errors. Two overloads
 * classify a Retrofit or an OkHttp response by status code with the same table, taking trace ids
 * from the response. A third maps exceptions by type and consults the NetworkManager context to
 * tell missing connectivity apart from other host lookup failures. A plain-argument overload
 * forwards to that context version, so both call styles give the same result.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl

import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.joinablesites.RetryJoinSiteTimeOutException
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager

import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Response

internal fun ValidationError(response: Response<*>, dependency: Dependency): ValidationError {
    // 401 and 403 map to WRONG_CREDENTIALS and 400 maps to BAD_REQUEST, both as contract errors.
    // Codes from 500 through 599 map to IO_ERROR as a dependency error. Anything else, such as 404
    // or 600, is UNKNOWN_ERROR as a contract error.
    val error = when (response.code()) {
        HttpURLConnection.HTTP_UNAUTHORIZED,
        HttpURLConnection.HTTP_FORBIDDEN -> Pair(
            ValidationError.Type.WRONG_CREDENTIALS,
            ErrorCategory.Contract(dependency)
        )
        HttpURLConnection.HTTP_BAD_REQUEST -> ValidationError.Type.BAD_REQUEST to ErrorCategory.Contract(
            dependency
        )
        in HttpURLConnection.HTTP_INTERNAL_ERROR until 600 -> ValidationError.Type.IO_ERROR to ErrorCategory.Dependency(
            dependency
        )
        else -> ValidationError.Type.UNKNOWN_ERROR to ErrorCategory.Contract(dependency)
    }

    // No throwable is attached, so the status code and trace ids are all that identify the
    // failure.
    return ValidationError(
        errorCategory = error.second,
        errorType = error.first,
        error = null,
        nullableHtml = null,
        errorCode = response.code(),
        traceIds = TraceIds(response)
    )
}

internal fun ValidationError(response: okhttp3.Response, dependency: Dependency): ValidationError {
    // Same table as the Retrofit overload, read from OkHttp's code property; both tables must be
    // kept in step.
    val error = when (response.code) {
        HttpURLConnection.HTTP_UNAUTHORIZED,
        HttpURLConnection.HTTP_FORBIDDEN -> Pair(
            ValidationError.Type.WRONG_CREDENTIALS,
            ErrorCategory.Contract(dependency)
        )
        HttpURLConnection.HTTP_BAD_REQUEST -> ValidationError.Type.BAD_REQUEST to ErrorCategory.Contract(
            dependency
        )
        in HttpURLConnection.HTTP_INTERNAL_ERROR until 600 -> ValidationError.Type.IO_ERROR to ErrorCategory.Dependency(
            dependency
        )
        else -> ValidationError.Type.UNKNOWN_ERROR to ErrorCategory.Contract(dependency)
    }

    return ValidationError(
        errorCategory = error.second,
        errorType = error.first,
        error = null,
        nullableHtml = null,
        errorCode = response.code,
        traceIds = TraceIds(response)
    )
}

// The context form below with the network manager passed first, as its callers in createsite do.
@JvmName("validationErrorWithNetworkManager")
internal fun ValidationError(networkManager: NetworkManager, error: Throwable, dependency: Dependency?): ValidationError =
    with(networkManager) { ValidationError(error, dependency) }

// Maps a thrown error to a ValidationError; the network state tells missing connectivity apart from other host errors.
context(NetworkManager)
internal fun ValidationError(
    error: Throwable,
    dependency: Dependency?
): ValidationError {
    // Every error mapped here gets the network category, whatever dependency is passed. The
    // dependency shows up only inside the nullableHtml text, where a null one prints as "null".
    val dependencyCategory = ErrorCategory.Dependency(Dependency.network)
    // Branch order matters. UnknownHostException and SocketTimeoutException are IOExceptions, so
    // they must come before the IOException branch or they would be reported as plain IO_ERROR. An
    // existing ValidationError is returned as is, so mapping an already mapped error leaves it
    // unchanged.
    return when (error) {
        is ValidationError -> error
        is UnknownHostException -> if (!isNetworkAvailable()) {
            ValidationError(
                ValidationError.Type.NO_CONNECTIVITY,
                error,
                nullableHtml = "no connectivity[$dependency]",
                errorCategory = dependencyCategory
            )
        } else {
            ValidationError(
                ValidationError.Type.IO_ERROR,
                error,
                nullableHtml = "io exception[$dependency]",
                errorCategory = dependencyCategory
            )
        }
        is SocketTimeoutException -> ValidationError(
            ValidationError.Type.TIMEOUT,
            error,
            nullableHtml = "request timeout[$dependency]",
            errorCategory = dependencyCategory
        )
        is IOException -> ValidationError(
            ValidationError.Type.IO_ERROR,
            error,
            nullableHtml = "io exception[$dependency]",
            errorCategory = dependencyCategory
        )
        is RetryJoinSiteTimeOutException -> {
            // Unlike the other branches, this one keeps trace ids from the exception's response,
            // but it sets no error code.
            ValidationError(
                ValidationError.Type.UNKNOWN_ERROR,
                error,
                nullableHtml = "unknown error from retrofit",
                errorCode = null,
                traceIds = TraceIds(error.response),
                errorCategory = dependencyCategory
            )
        }
        else -> {
            // Any other throwable, runtime exceptions included, becomes UNKNOWN_ERROR.
            ValidationError(
                ValidationError.Type.UNKNOWN_ERROR,
                error,
                nullableHtml = "unknown error from retrofit",
                errorCategory = dependencyCategory
            )
        }
    }
}
