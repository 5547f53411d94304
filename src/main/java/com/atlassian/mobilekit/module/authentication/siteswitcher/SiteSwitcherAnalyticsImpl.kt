/*
 * Turns each SiteSwitcherAnalytics call into one AuthAnalytics event. Direct user actions (open,
 * select, add account, cancel) go through trackEvent with GASAuthEvents constants. Delegated
 * results and the refresh and recent-sites load and save outcomes go through trackPlatformEvent.
 * Only siteSelected and resultDelegated attach attributes.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import javax.inject.Inject

class SiteSwitcherAnalyticsImpl @Inject constructor(
    private val authAnalytics: AuthAnalytics,
) : SiteSwitcherAnalytics {

    override fun addAccount() {
        authAnalytics.trackEvent(GASAuthEvents.siteSwitcherAddSitesClicked)
    }

    override fun dismiss() {
        authAnalytics.trackEvent(GASAuthEvents.siteSwitcherCancel)
    }

    override fun openSiteSwitcher() {
        authAnalytics.trackEvent(GASAuthEvents.siteSwitcherStart)
    }

    override fun siteSelected(section: SiteSwitcherAnalytics.SiteSection) {
        // The enum name is lowercased, so RECENT is sent as "recent".
        val attributes = mapOf("section" to section.name.lowercase())
        authAnalytics.trackEvent(GASAuthEvents.siteSwitcherSiteSelected, attributes)
    }

    override fun resultDelegated(result: SiteSwitcherAnalytics.SiteSwitcherResult) {
        // Sends the enum's resultName, so ADD_SITES is sent as "addSites".
        val attributes = mapOf("result" to result.resultName)
        authAnalytics.trackPlatformEvent(resultDelegated, attributes)
    }

    override fun refreshSitesSuccess() {
        authAnalytics.trackPlatformEvent(refreshSiteSuccess)
    }

    override fun refreshSitesFailed() {
        authAnalytics.trackPlatformEvent(refreshSiteFailed)
    }

    override fun saveRecentSitesSuccess() {
        authAnalytics.trackPlatformEvent(saveRecentSitesSuccess)
    }

    override fun saveRecentSitesFailed() {
        authAnalytics.trackPlatformEvent(saveRecentSitesFailed)
    }

    override fun loadRecentSitesSuccess() {
        authAnalytics.trackPlatformEvent(loadRecentSitesSuccess)
    }

    override fun loadRecentSitesFailed() {
        authAnalytics.trackPlatformEvent(loadRecentSitesFailed)
    }
}
