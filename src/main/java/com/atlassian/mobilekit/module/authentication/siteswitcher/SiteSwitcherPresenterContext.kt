package com.atlassian.mobilekit.module.authentication.siteswitcher

/**
 * The use cases the site switcher presenter works with.
 */
interface SiteSwitcherPresenterContext {
    val subscribeToSites: SubscribeToSites
    val getRecentlySelectedSites: GetRecentlySelectedSites
    val addRecentlySelectedSites: AddRecentSelectedSite
    val getSiteSelection: GetSiteSelection
    val refreshSites: RefreshSites
}
