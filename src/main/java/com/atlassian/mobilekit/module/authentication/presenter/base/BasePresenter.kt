/*
 * Keeps the presenter's view behind a weak reference between onAttachView and onDetachView, so the
 * presenter does not keep the view alive, and gives subclasses three Rx schedulers. The other
 * lifecycle callbacks do nothing here, and subclasses override them as needed.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle
import rx.Scheduler
import java.lang.ref.WeakReference

abstract class BasePresenter<V : Presenter.MvpView>() : Presenter<V> {
    // Set by the constructor below or by the members injector.
    protected lateinit var ioScheduler: Scheduler
    protected lateinit var mainScheduler: Scheduler
    protected lateinit var computationScheduler: Scheduler
    protected val ioThreadScheduler get() = ioScheduler
    protected val mainThreadScheduler get() = mainScheduler

    /**
     * The primary constructor, and with it the init block that calls inject(), runs before this
     * body, so these assignments replace anything inject() set.
     */
    constructor(ioScheduler: Scheduler, mainScheduler: Scheduler, computationScheduler: Scheduler) : this() {
        this.ioScheduler = ioScheduler
        this.mainScheduler = mainScheduler
        this.computationScheduler = computationScheduler
    }

    init {
        inject()
    }

    /**
     * Fills the injected fields; called once on construction.
     */
    open fun inject() {}

    private var mvpViewRef: WeakReference<V>? = null

    /**
     * Throws IllegalArgumentException when no view is attached or the view has been
     * garbage-collected, so callers check isAttached() first.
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
