/*
 * Base view model that gathers Rx subscriptions through onClearDispose so they are tracked
 * together, and lets subclasses clear them early with flush.
 */
package com.brinolix.opsgenie.base.internal.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import io.reactivex.disposables.Disposable

abstract class RxViewModel : ViewModel() {
    protected fun Disposable.onClearDispose() {
        compositeDisposable += this
    }

    protected fun flush() {
        compositeDisposable.clear()
    }
}
