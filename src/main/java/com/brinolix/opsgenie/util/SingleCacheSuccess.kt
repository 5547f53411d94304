/*
 * Subscribers register under a lock. A cached value answers at once; otherwise the subscriber
 * joins a waiting list, and only the first one in a run subscribes to the source. The outcome
 * empties the list under the lock and is then delivered outside it. A success is stored, while an
 * error clears the value so the next subscriber starts a new run.
 */
package com.brinolix.opsgenie.util

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Like Single.cache(), but only a success is kept: subscribers that come while the source runs
 * share its result, later subscribers get the cached value, and after an error the next
 * subscriber subscribes to the source again.
 */
class SingleCacheSuccess<T> private constructor(private val source: Single<T>) : Single<T>() {

    private val lock = Any()
    private var value: T? = null
    private var running = false
    private val observers = mutableListOf<CacheDisposable<T>>()

    override fun subscribeActual(observer: SingleObserver<in T>) {
        val inner = CacheDisposable(observer)
        // onSubscribe is called before any result, as the Single contract requires, even when the
        // value is cached.
        observer.onSubscribe(inner)
        val subscribeToSource: Boolean
        synchronized(lock) {
            val cached = value
            if (cached != null) {
                inner.onSuccess(cached)
                return
            }
            observers += inner
            // Decided under the lock, so two racing subscribers cannot both start the source.
            subscribeToSource = !running
            running = true
        }
        if (subscribeToSource) {
            source.subscribe(object : SingleObserver<T> {
                // The source's Disposable is not kept, so disposing a subscriber never stops the
                // source; it only suppresses that subscriber's result.
                override fun onSubscribe(d: Disposable) = Unit

                override fun onSuccess(t: T & Any) {
                    takeObservers(t).forEach { it.onSuccess(t) }
                }

                override fun onError(e: Throwable) {
                    takeObservers(null).forEach { it.onError(e) }
                }
            })
        }
    }

    private fun takeObservers(result: T?): List<CacheDisposable<T>> = synchronized(lock) {
        value = result
        running = false
        observers.toList().also { observers.clear() }
    }

    private class CacheDisposable<T>(private val downstream: SingleObserver<in T>) : Disposable {
        private val disposed = AtomicBoolean()

        fun onSuccess(t: T & Any) {
            if (!disposed.get()) downstream.onSuccess(t)
        }

        fun onError(e: Throwable) {
            if (!disposed.get()) downstream.onError(e)
        }

        override fun dispose() {
            disposed.set(true)
        }

        override fun isDisposed(): Boolean = disposed.get()
    }

    companion object {
        fun <T> create(source: Single<T>): Single<T> = SingleCacheSuccess(source)
    }
}
