package com.atlassian.mobilekit.model

/**
 * Outcome of an operation: the value it produced, or the Throwable that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    open class Error(open val cause: Throwable) : Result<Nothing>()
}
