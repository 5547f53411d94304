/*
 * Lets FragmentPresenterDelegate build a fresh presenter and reach the child fragment manager that
 * hosts the retained holder fragment.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

interface FragmentPresenterDelegateCallback<T : Presenter.MvpView> {

    fun createPresenter(): BasePresenter<T>

    fun getChildFragmentManager(): FragmentManager
}
