/*
 * Sorts a Throwable into an analytics error category. analyticErrorType walks the cause chain
 * through asSequence and maps each throwable with toAnalyticsErrorType. It keeps the first result
 * that isn't OTHER. HTTP codes and OGException types become 4xx, 5xx, no-connection or other. If
 * nothing matches, the outermost throwable is reported as OTHER.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.data.remote.exception.OGExceptionType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.sequences.Sequence
import kotlin.sequences.sequence
import retrofit2.HttpException

sealed class AnalyticErrorType {
    object NoError: AnalyticErrorType()
    /**
     * Equality and hashing use the error type and the cause's class, not the cause instance. So
     * two HttpExceptions that both map to NETWORK_4XX count as equal.
     */
    data class Error(val type: ErrorTypeName, val cause: Throwable): AnalyticErrorType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Error

            if (type != other.type) return false
            if (cause.javaClass != other.cause.javaClass) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + cause.javaClass.hashCode()
            return result
        }
    }
}

/**
 * Both ranges include their ends; 302 or 600 fall in neither.
 */
internal val network4xxRange = 400..499
internal val network5xxRange = 500..599

// Walks the cause chain and reports the first error that maps to a known type
fun Throwable.analyticErrorType(): AnalyticErrorType.Error = asSequence().map { it.toAnalyticsErrorType() }
    .firstOrNull { it.type != ErrorTypeName.OTHER } ?: toAnalyticsErrorType()

/**
 * Ignores the cause and keeps this throwable as the cause. Example: for a RuntimeException
 * wrapping an HttpException with code 503, the wrapper gives OTHER and is skipped. The result is
 * NETWORK_5XX holding the inner HttpException.
 */
private fun Throwable.toAnalyticsErrorType(): AnalyticErrorType.Error {
    val errorTypeName: ErrorTypeName = when {
        this is HttpException -> errorTypeFromNetworkErrorCode(code())
        this is TimeoutException || this is SocketTimeoutException || this is ConnectException || this is UnknownHostException -> ErrorTypeName.NO_CONNECTION
        this is OGException -> analyticErrorTypeName()
        else -> ErrorTypeName.OTHER
    }
    return AnalyticErrorType.Error(
        type = errorTypeName,
        cause = this,

    )
}

/**
 * Timeout maps to OTHER, while TimeoutException above maps to NO_CONNECTION. TokenExpire counts as
 * 4xx.
 */
fun OGException.analyticErrorTypeName(): ErrorTypeName =
    when (type) {
        is OGExceptionType.Api -> {
            when (type.statusCode) {
                in network4xxRange -> ErrorTypeName.NETWORK_4XX
                in network5xxRange -> ErrorTypeName.NETWORK_5XX
                else -> ErrorTypeName.OTHER
            }
        }
        OGExceptionType.Timeout -> ErrorTypeName.OTHER
        OGExceptionType.TokenExpire -> ErrorTypeName.NETWORK_4XX
        OGExceptionType.InternetConnection -> ErrorTypeName.NO_CONNECTION
        OGExceptionType.None -> ErrorTypeName.OTHER
        OGExceptionType.ForceUpdate -> ErrorTypeName.OTHER
        OGExceptionType.Request -> ErrorTypeName.OTHER
    }

/**
 * Yields the causes from outermost to innermost. Because the sequence is lazy, firstOrNull stops
 * at the first match.
 */
private fun Throwable.asSequence(): Sequence<Throwable> = sequence {
    yield(this@asSequence)
    this@asSequence.cause?.let { yieldAll(it.asSequence()) }
}

/**
 * A null code or an out-of-range code yields OTHER.
 */
private fun errorTypeFromNetworkErrorCode(networkErrorCode: Int?): ErrorTypeName {
    return when {
        networkErrorCode != null && networkErrorCode in network4xxRange -> ErrorTypeName.NETWORK_4XX
        networkErrorCode != null && networkErrorCode in network5xxRange -> ErrorTypeName.NETWORK_5XX
        else -> ErrorTypeName.OTHER
    }
}
