package com.atlassian.mobilekit.module.authentication.utils

import java.util.concurrent.CancellationException

/** Given a result from a coroutine, throws exception if it represents a Job cancellation exception. */
internal fun <T> Result<T>.throwIfCancelled(): Result<T> {
    (exceptionOrNull() as? CancellationException)?.let { throw it }
    return this
}
