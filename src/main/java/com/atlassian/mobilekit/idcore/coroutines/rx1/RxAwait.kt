/*
 * Suspends the caller until an RxJava 1 Single emits, then returns its value or throws its error.
 * Cancelling the coroutine unsubscribes from the Single.
 */
package com.atlassian.mobilekit.idcore.coroutines.rx1

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Single
import rx.SingleSubscriber

suspend fun <T> Single<T>.await() = suspendCancellableCoroutine<T> { cont ->
    val subscription = subscribe(object: SingleSubscriber<T>() {
        override fun onError(error: Throwable) {
            cont.resumeWithException(error)
        }

        override fun onSuccess(value: T) {
            cont.resume(value)
        }
    })
    cont.invokeOnCancellation {
        subscription.unsubscribe()
    }
}
