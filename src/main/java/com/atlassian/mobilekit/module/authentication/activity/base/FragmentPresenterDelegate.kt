/*
 * Keeps a presenter alive across fragment recreation by storing it in a retained, headless child
 * fragment, and forwards the host fragment's lifecycle events to that presenter. On first
 * creation, when there is no saved state, it builds a presenter through the callback, puts it in a
 * new PresenterRetainedFragment and adds that fragment under the given tag. On recreation it looks
 * the fragment up by the same tag and creates a presenter only if the fragment holds none.
 * onCreate must run before any other method, because every other method reads the lateinit holder.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

class FragmentPresenterDelegate<T : Presenter.MvpView>(
    private val fragmentPresenterDelegateCallback: FragmentPresenterDelegateCallback<T>,
    private val retainedFragmentTag: String
) {

    /**
     * Set only in onCreate; any earlier call throws because the property is uninitialized.
     */
    private lateinit var retainedFragment: PresenterRetainedFragment<T>

    fun onCreate(saveInstanceState: Bundle?) {
        if (saveInstanceState == null) {
            val presenter = fragmentPresenterDelegateCallback.createPresenter()
            retainedFragment = PresenterRetainedFragment()
            retainedFragment.restorePresenter(presenter)
            fragmentPresenterDelegateCallback.getChildFragmentManager().beginTransaction()
                    .add(retainedFragment, retainedFragmentTag)
                    .commit()

        } else {
            // Saved state implies a fragment was added under this tag before; if the lookup
            // returns null, the cast fails.
            retainedFragment = fragmentPresenterDelegateCallback.getChildFragmentManager().findFragmentByTag(
                    retainedFragmentTag) as PresenterRetainedFragment<T>

            /**
             * The found PresenterRetainedFragment may not hold a presenter yet,
             * so create one here and pass it to the fragment.
             */
            if (!retainedFragment.isPresenterRestored()) {
                val presenter = fragmentPresenterDelegateCallback.createPresenter()
                retainedFragment.restorePresenter(presenter)
            }
        }
    }

    fun onAttach(view: T, savedInstanceState: Bundle?) {
        // The saved-state check tells the presenter whether the view is being reattached after
        // recreation or shown for the first time.
        retainedFragment.getRetainedPresenter().onAttachView(view, savedInstanceState != null)
    }

    fun getPresenter(): BasePresenter<T> {
        return retainedFragment.getRetainedPresenter()
    }

    fun onDestroy() {
        // The presenter is ended before the holder drops it; after clearing, getPresenter throws
        // until restorePresenter runs again.
        retainedFragment.getRetainedPresenter().onDestroy()
        retainedFragment.clearRetainedPresenter()
    }

    fun onDetachView() {
        retainedFragment.getRetainedPresenter().onDetachView()
    }

    fun onViewResumed(fromConfigChange: Boolean) {
        retainedFragment.getRetainedPresenter().onViewResumed(fromConfigChange)
    }

    fun onSaveInstanceState(outState: Bundle) {
        retainedFragment.getRetainedPresenter().onSaveInstanceState(outState)
    }

    fun onViewPaused() {
        retainedFragment.getRetainedPresenter().onViewPaused()
    }
}
