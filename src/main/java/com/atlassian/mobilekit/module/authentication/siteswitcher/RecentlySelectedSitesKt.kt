/*
 * Declares a public key named recently_selected_sites that is bound to the RecentlySelectedSites
 * class.
 */
@file:JvmName("RecentlySelectedSitesKt")

package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.datakit.Key

public val RECENT_SITES_KEY: Key<RecentlySelectedSites> = Key(
    "recently_selected_sites",
    RecentlySelectedSites::class.java
)
