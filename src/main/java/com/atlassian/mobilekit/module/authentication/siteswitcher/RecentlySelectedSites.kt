/*
 * Wraps the list of recently selected site and account pairs.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.annotation.Keep

@Keep
public data class RecentlySelectedSites(
    val cloudIds: List<RecentlySelectedSite>,
)
