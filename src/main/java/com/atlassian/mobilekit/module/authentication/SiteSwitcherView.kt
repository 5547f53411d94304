/*
 * Calls a presenter makes on the site switcher: the sites to list, the no-sites state, and a
 * saved, handled or canceled pick.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

/**
 * View side of the site switcher sheet.
 */
interface SiteSwitcherView : Presenter.MvpView {

    fun setSiteDisplayData(list: MutableList<AuthSiteViewModel>)

    fun noSitesAvailable()

    fun saveSelection(selectedItem: AuthSiteViewModel)

    fun onSiteSelectionHandled(selectedItem: AuthSiteViewModel)

    fun onSiteSelectionCanceled()
}
