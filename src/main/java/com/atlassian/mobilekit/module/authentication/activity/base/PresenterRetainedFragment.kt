/*
 * Headless fragment that holds one presenter reference and survives configuration changes because
 * it sets retainInstance in onCreate. getRetainedPresenter throws while the reference is empty, so
 * callers check isPresenterRestored or call restorePresenter first.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

class PresenterRetainedFragment<T : Presenter.MvpView> : Fragment() {

    private var presenter: BasePresenter<T>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    fun restorePresenter(presenter: BasePresenter<T>) {
        this.presenter = presenter
    }

    fun getRetainedPresenter(): BasePresenter<T> {
        return presenter!!
    }

    fun isPresenterRestored(): Boolean {
        return presenter != null
    }

    fun clearRetainedPresenter() {
        presenter = null
    }
}
