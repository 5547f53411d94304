/*
 * Contract for recording a site the user picked in the site switcher.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

interface AddRecentSelectedSite {
    suspend operator fun invoke(selection: RecentlySelectedSite)
}
