package com.atlassian.mobilekit.module.authentication.siteselection

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/**
 * Only onSiteSwitcherResult must be implemented. By default the List overload of provideLinkedData
 * copies the list into an ArrayList and calls the deprecated overload, which does nothing.
 * Overriding either overload therefore receives the data, but overriding the List one bypasses the
 * other. shouldShowSite returns true by default, so every site is shown.
 */
interface SiteSwitcherDelegate {
    /**
     * It provides the delegate with additional linked data for specific accounts (i.e. notification data)
     *
     * This method must be implemented to provide local accounts linked data to the site switcher.
     */
    fun provideLinkedData(authSiteLinkedDataList: List<AuthSiteLinkedData>) {
        // Backwards compatibility call for implementers that overrode this deprecated method.
        @Suppress("DEPRECATION")
        provideLinkedData(arrayListOf(*authSiteLinkedDataList.toTypedArray()))
    }

    /**
     * It provides the delegate with additional linked data for specific accounts (i.e. notification data)
     *
     * This method must be implemented to provide local accounts linked data to the site switcher.
     */
    @Deprecated("Implement overloaded method that takes an immutable list")
    fun provideLinkedData(authSiteLinkedDataList: java.util.ArrayList<AuthSiteLinkedData>) = Unit

    /**
     * Method to control the visibility of the site with the given [accountLocalId].
     *
     * @param accountLocalId the local ID of the account
     * @param workspaces the workspaces belonging to the account
     *
     * @return true if it should be shown, false otherwise.
     */
    fun shouldShowSite(accountLocalId: String, workspaces: List<AuthWorkspace>) = true

    /**
     * Triggered everytime the user performs an action in the site switcher.
     *
     * This method must be implemented to handle all the results accordingly.
     */
    fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult)
}
