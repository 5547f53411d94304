/*
 * Base activity that keeps one presenter across configuration changes through the
 * non-configuration instance, and drives it through attach, resume, pause, save, detach and
 * destroy. In onCreate it reuses a retained presenter if one exists. Otherwise it calls
 * createPresenter with the presenter's own nested bundle from saved state. The fromConfigChange
 * flag records which path was taken and goes to onAttachView and onViewResumed. The presenter is
 * destroyed and nulled only when the activity ends for good.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

abstract class PresentableActivity<V : Presenter.MvpView, T : Presenter<V>> : AppCompatActivity() {

    var presenter: T? = null
        private set
    private var fromConfigChange: Boolean = false

    protected fun requirePresenter(): T {
        return requireNotNull(presenter)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds whatever onRetainCustomNonConfigurationInstance returned before a
        // configuration-change recreation, and null otherwise.
        presenter = lastCustomNonConfigurationInstance as T?
        fromConfigChange = presenter != null
        if (!fromConfigChange) {
            // After a process restart the nested bundle saved earlier is passed in; on first
            // launch this is null.
            presenter = createPresenter(savedInstanceState?.getBundle(KEY_PRESENTER_BUNDLE))
        }

        val presenter = requireNotNull(this.presenter) { "PresentableActivity::onCreate() presenter cannot be null" }

        // Runs before attach, so subclasses can set up the views that getMvpView returns.
        onCreated(savedInstanceState)

        presenter.onAttachView(getMvpView(), fromConfigChange)
    }

    protected open fun onCreated(@Suppress("UNUSED_PARAMETER") savedInstanceState: Bundle?) {

    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        presenter!!.onViewResumed(fromConfigChange)
        // Cleared so that later resumes, such as returning from another activity, report false.
        fromConfigChange = false
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes into its own nested bundle under KEY_PRESENTER_BUNDLE, which keeps
        // its keys apart from the activity's and lets onCreate hand them back to createPresenter.
        val presenterBundle = Bundle()
        outState.putBundle(KEY_PRESENTER_BUNDLE, presenterBundle)
        requireNotNull(presenter).onSaveInstanceState(presenterBundle)
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        presenter!!.onViewPaused()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        requireNotNull(presenter).onDetachView()

        // On a configuration change the presenter is only detached and then passed to the new
        // instance via onRetainCustomNonConfigurationInstance.
        if (!isChangingConfigurations) {
            requireNotNull(presenter).onDestroy()
            presenter = null
        }
    }

    @Deprecated("Use a androidx.lifecycle.ViewModel to store non config state.")
    override fun onRetainCustomNonConfigurationInstance(): Any? = presenter


    protected fun setSupportActionBarTitle(text: CharSequence?) {
        supportActionBar?.setTitle(text)
    }

    /**
     * This is an abstract method responsible for retrieving a new T object.
     *
     * @return T object.
     */
    protected abstract fun createPresenter(savedInstanceState: Bundle?): T


    /**
     * This is an abstract method responsible for retrieving V object.
     *
     * @return V object.
     */
    protected abstract fun getMvpView(): V


    companion object {
        private const val KEY_PRESENTER_BUNDLE = "KEY_PRESENTER_BUNDLE"
    }
}
