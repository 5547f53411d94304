package com.atlassian.mobilekit.module.authentication.siteswitcher

/**
 * Hooks for site switcher analytics, one event per call. The implementation sends a SiteSection as
 * its lowercased constant name and a SiteSwitcherResult as its resultName. Renaming a section
 * constant therefore changes the reported value, while renaming a result constant does not.
 * Success and failure for refreshing, saving and loading sites are separate calls.
 */
interface SiteSwitcherAnalytics {

    /**
     * Site switcher selector section
     */
    enum class SiteSection {
        /**
         * Selected site section
         */
        SELECTED,

        /**
         * Recent sites section
         */
        RECENT,

        /**
         * Other sites section
         */
        OTHER
    }

    /**
     * Result send to the client integration to notify the selected site
     */
    enum class SiteSwitcherResult(val resultName: String) {
        /**
         * User has selected to add a site
         */
        ADD_SITES("addSites"),

        /**
         * User has cancelled the selection
         */
        CANCELLED("cancelled"),

        /**
         * User has choose a site
         */
        SITE_SELECTED("siteSelected")
    }

    /**
     * Event to be fired on site switcher opening
     */
    fun openSiteSwitcher()

    /**
     * Event to be fired when a site has been selected
     * @param section The section selected
     */
    fun siteSelected(section: SiteSection)

    /**
     * Event to be fired when the site switcher is dismissed
     */
    fun dismiss()

    /**
     * Event to be fired when user clicks to add a site
     */
    fun addAccount()

    /**
     * Event to be fired when the switcher has delegated a result to the client integration
     */
    fun resultDelegated(result: SiteSwitcherResult)

    /**
     * Event to be fired when sites have been successfully refreshed
     */
    fun refreshSitesSuccess()

    /**
     * Event to be fired when sites refresh operation has failed
     */
    fun refreshSitesFailed()

    /**
     * Event to be fired when saving Recent sites has succeeded
     */
    fun saveRecentSitesSuccess()

    /**
     * Event to be fired when saving Recent sites has failed
     */
    fun saveRecentSitesFailed()

    /**
     * Event to be fired when loading Recent sites has succeeded
     */
    fun loadRecentSitesSuccess()

    /**
     * Event to be fired when loading Recent sites has failed
     */
    fun loadRecentSitesFailed()
}
