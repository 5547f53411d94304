/*
 * Passes query strings from debounce to the callback given to start, once 250 ms pass with no
 * newer query, skipping a repeat of the last delivered value, on the Android main thread. Queries
 * pushed before start or after stop reach no one.
 */
package com.brinolix.opsgenie.ui.common

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 *  Debounces queries through a PublishSubject before passing them on to the downstream subscriber
 */
class QueryDebouncer {
     private var disposable: Disposable? = null

    private val queryPublisher = PublishSubject.create<String>()

    fun start(f:(query: String)->Unit) {

        // Disposes any earlier subscription so only the latest callback receives queries.
        stop()

        disposable = queryPublisher.publish { query ->
            query.debounce(DEFAULT_DEBOUNCE_DURATION_IN_MILLIS, TimeUnit.MILLISECONDS).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
        }.subscribe { f(it) }
    }

    fun stop() {
        disposable?.dispose()
    }

    /**
     * Emits on the subject; with no active subscription the value is lost.
     */
    fun debounce(query: String) {
        queryPublisher.onNext(query)
    }


    companion object {
        const val DEFAULT_DEBOUNCE_DURATION_IN_MILLIS = 250L
    }
}
