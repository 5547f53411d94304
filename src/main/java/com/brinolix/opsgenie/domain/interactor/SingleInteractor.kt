/*
 * Base for Single use cases: execute subscribes the protected build result on the RxJava IO
 * scheduler.
 */
package com.brinolix.opsgenie.domain.interactor

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

abstract class SingleInteractor<Params, Response> {
    fun execute(params: Params): Single<Response> =
        build(params)
            .subscribeOn(Schedulers.io())

    protected abstract fun build(params: Params): Single<Response>
}
