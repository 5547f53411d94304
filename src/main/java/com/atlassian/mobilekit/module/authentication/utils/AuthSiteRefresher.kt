package com.atlassian.mobilekit.module.authentication.utils

/**
 * Refreshes the sites of the signed in accounts.
 */
interface AuthSiteRefresher {
    fun refreshSites()
}
