/*
 * Gives each subclass a presenter that outlives configuration changes. On first creation the
 * presenter is built and parked in a retained, view-less child fragment. On recreation it is taken
 * back from that holder, or rebuilt from the bundle written in onSaveInstanceState when the holder
 * no longer has it. Lifecycle callbacks are forwarded to the presenter in this order: attach in
 * onViewCreated, then resume, pause, save and detach, and destroy only when the activity is not
 * changing configuration. Two flags carry the creation path from onCreate to the first onResume,
 * where they are cleared.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

abstract class PresentableFragment<V : Presenter.MvpView?, T : Presenter<V>> : Fragment() {
    protected lateinit var presenter: T

    protected abstract val presenterHolderFragmentTag: String
    /**
     * True only when onCreate reused the held presenter; it is passed to onAttachView and
     * onViewResumed, then reset at the first onResume so later resumes report false.
     */
    private var fromConfigChange: Boolean = false
    /**
     * Set in onCreate and cleared in onResume, so the view is attached to the presenter only in
     * the first onViewCreated after onCreate; a view rebuilt later without a new onCreate is not
     * attached again.
     */
    private var isNewInstance = false

    /**
     * Creates a Presenter instance
     * @param bundle the Bundle instance which contains the necessary information to instantiate the presenter, if any
     * @return a presenter instance
     */
    protected abstract fun createPresenter(bundle: Bundle?): T

    /**
     * An instance to the mvp view associated
     * to this presenter
     * @return an mvp view instance
     */
    protected abstract val mvpView: V?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isNewInstance = true
        fromConfigChange = false //We always reset this value
        // No saved state means a fresh fragment, so the presenter starts without a bundle and is
        // stored in a new holder for later recreations.
        if (savedInstanceState == null) {
            presenter = createPresenter(null)
            holdPresenter(presenter)
        } else {
            val presenterHeld: T? = this.getPresenterHeld()
            // A holder that kept its field returns the live presenter; a holder restored without
            // it returns null, and then the presenter is rebuilt from the saved bundle and handed
            // back to that holder.
            if (presenterHeld != null) {
                fromConfigChange = true
                presenter = presenterHeld
            } else {
                presenter = createPresenter(savedInstanceState.getBundle(KEY_PRESENTER_BUNDLE))
                this.restorePresenter(presenter)
            }
        }

        val attachedView: V? = this.mvpView
        // Subclasses must supply mvpView by the time onCreate runs, and the onCreated hook runs
        // only after this check passes.
        if (attachedView == null) {
            throw IllegalStateException("PresentableFragment::onCreate() mvpView cannot be null")
        }
        this.onCreated(savedInstanceState)
    }

    protected open fun onCreated(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isNewInstance) {
            @Suppress("UNCHECKED_CAST")
            presenter.onAttachView(mvpView as V, fromConfigChange)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed(fromConfigChange)
        fromConfigChange = false
        isNewInstance = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val presenterBundle = Bundle()
        outState.putBundle(KEY_PRESENTER_BUNDLE, presenterBundle)
        presenter.onSaveInstanceState(presenterBundle)
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetachView()

        val activity: FragmentActivity? = getActivity()
        // During a configuration change the presenter stays alive in the holder for the recreated
        // fragment, so only its view is detached; a null activity also skips presenter.onDestroy.
        if (activity != null && !activity.isChangingConfigurations) {
            presenter.onDestroy() //We call the presenter's method in case the activity has been definitely finished or killed
        }
    }

    private fun holdPresenter(presenter: T) {
        val mvpPresenterHolderRetainedFragment =
            PresenterHolderRetainedFragment<T>()
        mvpPresenterHolderRetainedFragment.setPresenter(presenter)
        val fragmentManager = childFragmentManager
        fragmentManager
            .beginTransaction()
            .add(mvpPresenterHolderRetainedFragment, this.presenterHolderFragmentTag)
            .commitAllowingStateLoss()
    }

    /**
     * Expects the holder added by holdPresenter to have been restored by the child fragment
     * manager under the same tag.
     */
    private fun restorePresenter(presenter: T) {
        val fragmentManager = childFragmentManager
        val mvpPresenterHolderRetainedFragment =
            fragmentManager.findFragmentByTag(this.presenterHolderFragmentTag) as PresenterHolderRetainedFragment<T>
        mvpPresenterHolderRetainedFragment.setPresenter(presenter)
    }

    private fun getPresenterHeld(): T? {
        val fragmentManager = childFragmentManager
        val mvpPresenterHolderRetainedFragment =
            fragmentManager.findFragmentByTag(this.presenterHolderFragmentTag) as PresenterHolderRetainedFragment<T>
        return mvpPresenterHolderRetainedFragment.getPresenter()
    }

    class PresenterHolderRetainedFragment<T : Presenter<*>> : Fragment() {
        private var presenter: T? = null

        init {
            // retainInstance keeps this fragment object, and so its presenter field, across
            // activity recreation for a configuration change.
            retainInstance = true
        }

        internal fun setPresenter(presenter: T?) {
            this.presenter = presenter
        }

        internal fun getPresenter(): T? {
            return presenter
        }
    }

    companion object {
        private const val KEY_PRESENTER_BUNDLE = "KEY_PRESENTER_BUNDLE"
    }
}
