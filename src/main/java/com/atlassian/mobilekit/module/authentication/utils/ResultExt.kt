/*
 * Adapts Kotlin Result handling so that a CancellationException is always rethrown rather than
 * handled, leaving coroutine cancellation intact.
 */
package com.atlassian.mobilekit.module.authentication.utils

import java.util.concurrent.CancellationException

/**
 * A failure goes to handle, a success gives its value, and a null from either path ends in
 * IllegalArgumentException, because a failed Result's getOrNull is null.
 */
inline fun <reified R> Result<R>.catchNotCancelled(handle: (Throwable) -> R): R =
    exceptionOrNull()?.let { throwable ->
        when (throwable) {
            is CancellationException -> throw throwable
            else -> handle(throwable)
        }
    } ?: getOrNull() ?: throw IllegalArgumentException("non null result expected")

/** [throwIfCancelled] with the result passed as the first argument. */
@JvmName("throwResultIfCancelled")
inline fun <T> throwIfCancelled(result: Result<T>, onCancelled: () -> Unit = {}): Result<T> =
    result.throwIfCancelled(onCancelled)

inline fun <T> Result<T>.throwIfCancelled(onCancelled: () -> Unit = {}): Result<T> =
    when (val cause = exceptionOrNull()) {
        is CancellationException -> {
            // onCancelled runs before the rethrow, so it can do cleanup first.
            onCancelled()
            throw cause
        }
        else -> this
    }
