/*
 * Base for parameterized Completable use cases: execute subscribes the subclass's build result on
 * the RxJava IO scheduler.
 */
package com.brinolix.opsgenie.domain.interactor

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

abstract class CompletableInteractor<Params> {
    fun execute(params: Params): Completable =
        build(params)
            .subscribeOn(Schedulers.io())

    abstract fun build(params: Params): Completable
}
