/*
 * Suspends until an RxJava 1 Single emits, then returns its value or throws its error.
 */
package com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Single
import rx.SingleSubscriber

suspend fun <T> Single<T>.await(): T = suspendCancellableCoroutine { c ->
    val subscription = subscribe(object : SingleSubscriber<T>() {
        override fun onSuccess(value: T) {
            c.resume(value)
        }

        override fun onError(error: Throwable) {
            c.resumeWithException(error)
        }
    })

    // Cancelling the waiting coroutine unsubscribes, so the Single's result is no longer
    // delivered.
    c.invokeOnCancellation {
        subscription.unsubscribe()
    }
}
