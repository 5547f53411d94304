/*
 * Exposes the recent sites stored under RECENT_SITES_KEY as a flow of immutable lists, and reports
 * to analytics whether building that flow succeeded.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetRecentlySelectedSitesImpl @Inject constructor(
    private val store: PreferenceStore,
    private val siteSwitcherAnalytics: SiteSwitcherAnalytics,
) : GetRecentlySelectedSites {

    override fun invoke(): Flow<ImmutableList<RecentlySelectedSite>> {
        // Only the creation of the flow is guarded here, so errors raised later during collection
        // skip these analytics calls.
        val result = runCatching {
            getRecentlySelectedSites()
        }.throwIfCancelled().onSuccess {
            siteSwitcherAnalytics.loadRecentSitesSuccess()
        }.onFailure {
            siteSwitcherAnalytics.loadRecentSitesFailed()
        }
        // Other failures are rethrown after the failure event has been sent.
        return result.getOrThrow()
    }

    private fun getRecentlySelectedSites(): Flow<ImmutableList<RecentlySelectedSite>> =
        store.observe(RECENT_SITES_KEY).map {
            // A missing stored value or a null cloudIds gives an empty list rather than null.
            it?.cloudIds?.toImmutableList() ?: persistentListOf()
        }
}
