/*
 * Extension functions over RxJava types: null-tolerant disposal, subscribe wrappers with no-op
 * default callbacks, resubscription when an error is a token-expiry exception, emitter disposal
 * checks, and a Single wrapper built on SingleCacheSuccess.
 */
package com.brinolix.opsgenie.util.extentions

import com.brinolix.opsgenie.base.util.extentions.isTokenExpireException
import com.brinolix.opsgenie.util.SingleCacheSuccess
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import javax.annotation.CheckReturnValue

/**
 * Accepts null, so callers can dispose a subscription that may never have been created; an already
 * disposed one is left alone.
 */
fun Disposable?.safeDispose() {
    if (this != null && !this.isDisposed) {
        this.dispose()
    }
}

/**
 *  in case of exception, the result handled locally
 */
@CheckReturnValue
fun <T> Single<T>.safeSubscribe(
    onSuccess: (t: T) -> Unit = {},
    onError: (t: Throwable) -> Unit = {}
): Disposable {
    // Always passing an error callback keeps errors off RxJava's global error handler; with the
    // default no-op, errors are silently dropped.
    return subscribe({ onSuccess(it) }, { onError(it) })
}

@CheckReturnValue
fun <T> Observable<T>.safeSubscribe(
    onNext: (t: T) -> Unit = {},
    onError: (t: Throwable) -> Unit = {},
    onCompleted: () -> Unit = {},
    onSubscribe: (t: Disposable) -> Unit = {}
): Disposable {
    return subscribe({ onNext(it) }, { onError(it) }, { onCompleted() }, { onSubscribe(it) })
}

@CheckReturnValue
fun Completable.safeSubscribe(onSuccess: () -> Unit = {}, onError: (t: Throwable) -> Unit = {}): Disposable {
    return subscribe({ onSuccess() }, { onError(it) })
}

@Suppress("CheckResult")
fun <T> Single<T>.retryWhenGetTokenExpireError(
    beforeRetry: () -> Unit = {}
): Single<T> {
    // Resubscribes to the upstream each time the predicate returns true, with no limit, so
    // repeated token-expiry errors keep retrying.
    return retry { throwable ->
        if (throwable.isTokenExpireException()) {
            // Runs before the resubscription, so work done here precedes the next attempt.
            beforeRetry()
            return@retry true
        }
        // Any other error reaches the subscriber unchanged.
        return@retry false
    }
}

@Suppress("CheckResult")
fun Completable.retryWhenGetTokenExpireError(
    beforeRetry: () -> Unit = {}
): Completable {
    return retry { throwable ->
        if (throwable.isTokenExpireException()) {
            beforeRetry()
            return@retry true
        }
        return@retry false
    }
}

@Suppress("CheckResult")
fun <T> Observable<T>.retryWhenGetTokenExpireError(
    beforeRetry: () -> Unit = {}
): Observable<T> {
    return retry { throwable ->
        if (throwable.isTokenExpireException()) {
            beforeRetry()
            return@retry true
        }
        return@retry false
    }
}

fun <T> ObservableEmitter<T>.isNotDisposed(): Boolean {
    return !isDisposed
}

fun <T> SingleEmitter<T>.ifNotDisposed(block: SingleEmitter<T>.() -> Unit): SingleEmitter<T> {
    // The block is skipped once the downstream has disposed, and the emitter is returned for
    // chaining.
    if (!this.isDisposed) block(this)
    return this
}

fun <T> Single<T>.cacheSuccess(): Single<T> {
    // Going through onAssembly lets any installed RxJavaPlugins assembly hook wrap this operator,
    // as with RxJava's built-in operators.
    return RxJavaPlugins.onAssembly(SingleCacheSuccess.create(this))
}
