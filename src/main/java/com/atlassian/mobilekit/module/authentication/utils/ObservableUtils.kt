package com.atlassian.mobilekit.module.authentication.utils

import java.util.concurrent.TimeUnit

import kotlin.time.Duration

import rx.Observable
import rx.Single

/**
 * Function that given a number of [maxAttempts], the [delay] between retries and the
 * [shouldRetry] function to decide if each particular exception should be retried, retries the [Single]
 * accordingly when errors occur (if a retry cycle can be initiated) or throws the exception as-is
 * when no more attempts are desired.
 *
 * If [shouldRetry] returns `false` for a given error, it won't be retried, an exception will be thrown
 * immediately.
 */
internal fun <T> Single<T>.retryWithDelay(
    maxAttempts: Int,
    delay: Duration,
    shouldRetry: (Throwable) -> Boolean
): Single<T> = retryWhen { errors ->
    errors
        .zipWith(Observable.range(1, maxAttempts)) { e, attempt ->
            when {
                // Attempts run from 1 to maxAttempts, so maxAttempts = 3 allows two retries. The
                // error from the third attempt, or any error shouldRetry rejects, is rethrown.
                shouldRetry(e) && attempt < maxAttempts -> attempt
                else -> throw e
            }
        }
        .flatMap {
            // The delay is truncated to whole milliseconds before resubscribing, e.g. 1.5 ms waits
            // 1 ms.
            val timerMillis: Long = delay.inWholeMilliseconds
            Observable.timer(timerMillis, TimeUnit.MILLISECONDS)
        }
}
