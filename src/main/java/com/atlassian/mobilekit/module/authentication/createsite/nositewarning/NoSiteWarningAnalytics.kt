/*
 * Declares analytics events for the no-site flow, from a login without sites through site creation
 * or cancellation.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

interface NoSiteWarningAnalytics {
    fun loginAttemptedWithoutSites(remoteId: String, email: String?)
    fun warningShown()
    fun siteCreatedForAccount(remoteId: String)
    fun successfullyLoggedIn(remoteId: String)
    fun createSiteCancelled()
    fun createSiteClicked()
}
