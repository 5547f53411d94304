package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle
import rx.Scheduler
import java.lang.ref.WeakReference

abstract class BasePresenter<V : Presenter.MvpView>(
    protected val ioScheduler: Scheduler,
    protected val mainScheduler: Scheduler,
    protected val computationScheduler: Scheduler
) : Presenter<V> {

    /**
     * Held weakly so the presenter never keeps a detached view alive; the view can be collected
     * even without onDetachView.
     */
    private var mvpViewRef: WeakReference<V>? = null

    /**
     * Throws IllegalArgumentException when no view is attached or it was collected, so callers
     * check isAttached first.
     */
    override fun getView(): V {
        requireNotNull(mvpViewRef) { "BasePresenter::getView() mvpViewRef cannot be null" }
        return requireNotNull(mvpViewRef?.get()) {
            "BasePresenter::getView() mvpView cannot be null, call isAttached first"
        }
    }

    override fun isAttached(): Boolean = mvpViewRef != null && mvpViewRef?.get() != null

    override fun onAttachView(view: V, fromConfigChange: Boolean) {
        mvpViewRef = WeakReference(view)
    }

    override fun onDetachView() {
        mvpViewRef?.clear()
        mvpViewRef = null
    }

    override fun onViewResumed(fromConfigChange: Boolean) {}

    override fun onViewPaused() {}

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onDestroy() {}
}
