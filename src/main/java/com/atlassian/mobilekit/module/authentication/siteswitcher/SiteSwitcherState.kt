/*
 * Parcelable site switcher state holding the selected site, recent and other sites, and an
 * optional selection event.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<ImmutableList<Site>, ImmutableSiteListParceler>()
data class SiteSwitcherState(
    val otherSites: ImmutableList<Site>,
    val selectedSite: Site?,
    val recentSites: ImmutableList<Site>,
    val selectionEvent: SiteSelectionEvent?
) : Parcelable
