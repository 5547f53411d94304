/*
 * Adapts a store's subscribe callback into an RxJava Observable of its states, keeping only the
 * latest state under backpressure.
 */
package com.atlassian.mobilekit.module.authentication.redux

import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import rx.Emitter
import rx.Observable

object CustomRxStore {
    fun <State, Action> asObservable(cursor: StoreApi<State, Action>): Observable<State> {
        return Observable.create<State>({ stateEmitter ->
            val unsubscribe = cursor.subscribe { state ->
                stateEmitter.onNext(state)
            }

            // Because the subscription is made before this read, no change is lost in between, and
            // subscribers get a value at once.
            stateEmitter.onNext(cursor.state)

            stateEmitter.setCancellation({ unsubscribe.invoke() })
        }, Emitter.BackpressureMode.LATEST)
    }
}
