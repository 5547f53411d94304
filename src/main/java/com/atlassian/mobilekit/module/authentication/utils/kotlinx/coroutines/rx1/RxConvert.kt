/*
 * Turns an RxJava 1 Observable into a cold Flow: each collection subscribes once and unsubscribes
 * when the flow ends.
 */
package com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import rx.Observable
import rx.Observer

fun <T : Any> Observable<T>.asFlow(): Flow<T> = callbackFlow {
    val subscription = subscribe(object : Observer<T> {
        override fun onNext(t: T) {
            try {
                // Blocks the emitting thread until the channel has room, which gives back-pressure
                // to the Observable.
                trySendBlocking(t)
            } catch (e: InterruptedException) {
                // Interrupted while sending; the value is dropped.
            }
        }

        override fun onError(e: Throwable) {
            close(e)
        }

        override fun onCompleted() {
            close()
        }
    })
    // Keeps the flow open until an error or completion closes it or the collector cancels, then
    // unsubscribes.
    awaitClose { subscription.unsubscribe() }
}
