/*
 * Tracks logins by accounts that have no sites and keeps a store of those account ids, so a later
 * successful login can be classified. A no-site login adds the id to the store and sends an event.
 * Creating a site, or logging in again with a stored id, removes that id. The other methods each
 * send one event about the warning screen.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import javax.inject.Inject

class NoSiteWarningAnalyticsImpl @Inject constructor(
    private val analytics: AuthAnalytics,
    private val failedLoginAttemptStore: FailedLoginAttemptStore
) : NoSiteWarningAnalytics {

    override fun loginAttemptedWithoutSites(remoteId: String, email: String?) {
        failedLoginAttemptStore.addAccount(remoteId)
        // A null email is replaced by an empty string before the account id object is built.
        analytics.trackPlatformEvent(
                GASAuthEvents.userLoggedInWithNoSites,
                AtlassianAccountId(remoteId, email ?: ""),
                CurrentWorkspace(null)
        )
    }

    override fun siteCreatedForAccount(remoteId: String) {
        failedLoginAttemptStore.removeAccount(remoteId)
    }

    override fun successfullyLoggedIn(remoteId: String) {
        // Classification: a stored id means the same account came back; a non-empty store without
        // this id means another account logged in; an empty store sends nothing.
        val allAccounts = failedLoginAttemptStore.getAllAccounts()
        if (allAccounts.contains(remoteId)) { // user logged in with the same account used before
            failedLoginAttemptStore.removeAccount(remoteId)
            analytics.trackPlatformEvent(GASAuthEvents.userLoggedInWithSameAccountAfterNoSites)
        } else if (allAccounts.isNotEmpty()) { // user logged in with a different account than used before
            // Nothing is removed in this branch, so this event fires again on each later
            // successful login by an account not in the store.
            analytics.trackPlatformEvent(GASAuthEvents.userLoggedInWithDifferentAccountAfterNoSites)
        }
    }

    override fun warningShown() = analytics.trackPlatformEvent(GASAuthEvents.noSiteWarningShown)

    override fun createSiteClicked() = analytics.trackPlatformEvent(GASAuthEvents.noSiteWarningCreateSiteClicked)

    override fun createSiteCancelled() = analytics.trackPlatformEvent(GASAuthEvents.noSiteWarningCancelClicked)
}
