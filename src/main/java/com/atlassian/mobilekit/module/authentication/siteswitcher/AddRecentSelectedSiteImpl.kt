/*
 * Keeps a stored most-recently-used list of up to three selected sites, and reports each save to
 * analytics as a success or a failure. invoke starts the work in the injected external scope and
 * returns without waiting for it. The helper switches to the IO dispatcher, then reads, reorders
 * and writes the list inside the store's withLock block.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddRecentSelectedSiteImpl @Inject constructor(
    private val store: PreferenceStore,
    private val externalScope: CoroutineScope,
    private val siteSwitcherAnalytics: SiteSwitcherAnalytics,
    @Io private val ioDispatcher: CoroutineDispatcher,
) : AddRecentSelectedSite {

    /**
     * The caller gets no result back; the outcome is reported only through siteSwitcherAnalytics.
     */
    override suspend operator fun invoke(selection: RecentlySelectedSite) {
        externalScope.launch {
            runCatching {
                addRecentSelectedSite(selection)
            }.throwIfCancelled()
                .onSuccess {
                    siteSwitcherAnalytics.saveRecentSitesSuccess()
                }.onFailure {
                    siteSwitcherAnalytics.saveRecentSitesFailed()
                }
        }
    }

    private suspend fun addRecentSelectedSite(selection: RecentlySelectedSite) {
        withContext(ioDispatcher) {
            store.withLock {
                // A missing key gives an empty list, so the first selection is stored as a
                // one-element list.
                val recentSelectedSites = store.get<RecentlySelectedSites>(RECENT_SITES_KEY)?.cloudIds ?: emptyList()
                val updatedRecentSelectedSite = with(recentSelectedSites) {
                    // This is to manage uniqueness and order
                    if (contains(selection)) {
                        // Moves an existing entry to the front: stored [A, B, C] with B selected
                        // becomes [B, A, C]. Minus removes only the first equal element.
                        listOf(selection) + (this - selection)
                    } else {
                        listOf(selection) + this
                    }
                }

                // The list is trimmed after the new entry is prepended, so a new site drops the
                // oldest one: [A, B, C] plus D gives [D, A, B, C], which is stored as [D, A, B].
                val recentlySelectedSites = RecentlySelectedSites(updatedRecentSelectedSite.take(MAX_RECENTLY_SELECTED_SITES))
                store.put(RECENT_SITES_KEY, recentlySelectedSites)
            }
        }
    }
    companion object {
        const val MAX_RECENTLY_SELECTED_SITES = 3
    }
}
