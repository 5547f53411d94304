/*
 * Base for Observable use cases: subclasses implement build, and callers use execute, which
 * subscribes it on the IO scheduler.
 */
package com.brinolix.opsgenie.domain.interactor

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

abstract class ObservableInteractor<Params, Response> {
    fun execute(params: Params): Observable<Response> =
        build(params)
            .subscribeOn(Schedulers.io())

    protected abstract fun build(params: Params): Observable<Response>
}
