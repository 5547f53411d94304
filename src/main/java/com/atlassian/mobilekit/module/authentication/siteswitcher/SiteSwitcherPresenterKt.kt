/*
 * Builds the site switcher's UI model inside a Compose presenter. It collects all sites and recent
 * selections as state, works out the selected, recent and other sites, and returns a callback for
 * picking a site. Picking a site stores the chosen ids and bumps a counter, which restarts an
 * effect that records the site being left as recent and resolves a selection event. That event
 * then switches the selected-site lookup from the caller's parameters to the picked ids. A
 * separate effect refreshes the site list once, and helpers at the end order the recent sites and
 * keep the callback identity stable.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Recent sites appear only when the list holds at least this many sites; with four or fewer,
 * buildRecentSites returns an empty list.
 */
private const val RECENT_SITES_AVAILABLE_THRESHOLD = 5

context(SiteSwitcherPresenterContext)
@Composable
fun SiteSwitcherPresenter(
    localAccountId: LocalAccountId,
    selectedSite: CloudId,
): SiteSwitcherModel {
    // Incremented on every pick so the effect below reruns even when the same site and account are
    // picked twice in a row, because the id keys alone would not change.
    val currentSelectionKey = remember { mutableIntStateOf(0) }

    // Keyed on selectedSite, so a new selection from the caller resets the picked id to null; the
    // account state below does the same for localAccountId.
    val (lastKnownSelectedSiteId, setLastKnownSelectedSiteId) = remember(selectedSite) {
        mutableStateOf<CloudId?>(null)
    }
    val (lastKnownSelectedSiteAccountId, setLastKnownSelectedSiteAccountId) = remember(localAccountId) {
        mutableStateOf<LocalAccountId?>(null)
    }
    val recentlySelectedSites = getRecentlySelectedSites()
        .collectAsRetainedState { persistentListOf() }
    val allSites = subscribeToSites()
        .collectAsRetainedState { emptyList() }

    // Not keyed, so it survives parameter changes; while it is null, the selected site comes only
    // from the parameters.
    var currentSelectionEvent by remember { mutableStateOf<SiteSelectionEvent?>(null) }

    val currentlySelectedSite = remember(
        allSites.value,
        lastKnownSelectedSiteId,
        selectedSite,
        lastKnownSelectedSiteAccountId,
        localAccountId,
        currentSelectionEvent,
    ) {
        // Example: the caller passes S1 and the user picks S2. Until the event resolves, S1 stays
        // selected; afterwards S2 is looked up, and any id that was reset to null falls back to
        // its parameter.
        if (currentSelectionEvent == null) {
            allSites.value.firstOrNull(
                selectedSite = selectedSite,
                localAccountId = localAccountId,
            )
        } else {
            allSites.value.firstOrNull(
                selectedSite = lastKnownSelectedSiteId ?: selectedSite,
                localAccountId = lastKnownSelectedSiteAccountId ?: localAccountId,
            )
        }
    }

    val recentSites = remember(allSites.value, currentlySelectedSite, recentlySelectedSites.value) {
        buildRecentSites(
            allSites = allSites.value.toImmutableList(),
            recentSiteSelection = recentlySelectedSites.value,
            currentSelectedSite = currentlySelectedSite,
        )
    }

    LaunchedEffect(lastKnownSelectedSiteAccountId, lastKnownSelectedSiteId, currentSelectionKey.intValue) {
        // Both ids start as null, so the effect does nothing until selectSite has run.
        if (lastKnownSelectedSiteId == null || lastKnownSelectedSiteAccountId == null) {
            return@LaunchedEffect
        }

        // Uses the parameters rather than the picked ids, so the site being left is the one stored
        // as recent.
        val previouslySelectedSite: Site? = allSites.value.firstOrNull(
            selectedSite = selectedSite,
            localAccountId = localAccountId,
        )
        if (previouslySelectedSite != null) {
            // Runs in a child coroutine so getSiteSelection does not wait for the recent entry to
            // be stored.
            launch {
                addRecentlySelectedSites(
                    RecentlySelectedSite(
                        cloudId = previouslySelectedSite.siteId,
                        localAccountId = previouslySelectedSite.localAccountId
                    )
                )
            }
        }

        val siteSelection = getSiteSelection(
            lastKnownSelectedSiteAccountId.value,
            lastKnownSelectedSiteId,
        )

        // Carrying the counter value keeps two events for the same site distinct; a null result
        // clears the event.
        currentSelectionEvent = siteSelection?.let {
            SiteSelectionEvent(currentSelectionKey.intValue, it)
        }
    }

    LaunchedEffect(Unit) {
        try {
            // Keyed on Unit, so this runs once each time the composable enters composition.
            refreshSites()
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the effect stops when the composable leaves; any other
            // failure is swallowed.
            throw cancellation
        } catch (ignored: Throwable) {
            // Refresh failures are ignored.
        }
    }

    val otherSites = remember(allSites.value, recentSites, currentlySelectedSite) {
        // removeAll drops every site equal to a recent one; the current site is removed separately
        // because recent sites already exclude it.
        allSites.value.toMutableList().apply {
            removeAll(recentSites)
            currentlySelectedSite?.let { remove(it) }
        }
    }

    val selectSite = remember(setLastKnownSelectedSiteId, setLastKnownSelectedSiteAccountId) {
        { siteId: CloudId, accountId: LocalAccountId ->
            setLastKnownSelectedSiteId(siteId)
            setLastKnownSelectedSiteAccountId(accountId)
            // Bumping the key after both ids are set restarts the effect with the new values.
            currentSelectionKey.intValue = currentSelectionKey.intValue + 1
        }
    }

    return SiteSwitcherModel(
        state = SiteSwitcherState(
            otherSites = otherSites.toImmutableList(),
            selectedSite = currentlySelectedSite,
            recentSites = recentSites,
            selectionEvent = currentSelectionEvent
        ),
        selectSite = stableCallback(selectSite)
    )
}

private fun buildRecentSites(
    allSites: ImmutableList<Site>,
    recentSiteSelection: List<RecentlySelectedSite>,
    currentSelectedSite: Site?
): ImmutableList<Site> {

    // Example: with six sites A–F, recent selections [C, A] and current A, the filter yields [A,
    // C]. Sorting by selection index gives [C, A], and removing A leaves [C].
    return if (allSites.size < RECENT_SITES_AVAILABLE_THRESHOLD) {
        persistentListOf()
    } else {
        // Matching builds a RecentlySelectedSite for each site and relies on its equals, so both
        // site id and account must match.
        allSites.filter { site ->
            recentSiteSelection.contains(
                RecentlySelectedSite(
                    cloudId = site.siteId,
                    localAccountId = site.localAccountId
                )
            )
        }.let { unsortedRecentSites ->
            if (unsortedRecentSites.size > 1) {
                // sort items on the order of the recentSiteSelection
                unsortedRecentSites.sortedBy { site ->
                    recentSiteSelection.indexOf(
                        RecentlySelectedSite(
                            cloudId = site.siteId,
                            localAccountId = site.localAccountId
                        )
                    )
                }
            } else {
                unsortedRecentSites
            }
        }.let {
            it.toMutableList().apply {
                currentSelectedSite?.let { currentSite -> remove(currentSite) }
            }.toImmutableList()
        }
    }
}

/**
 * rememberUpdatedState holds the latest callback, while remember creates the wrapper lambda once.
 * Callers therefore get the same instance across recompositions, yet it always invokes the newest
 * callback.
 */
@Composable
private fun <P1, P2, R> stableCallback(
    callback: (P1, P2) -> R,
): (P1, P2) -> R =
    rememberUpdatedState(callback).let { curr ->
        remember {
            { param1: P1, param2: P2 ->
                curr.value(param1, param2)
            }
        }
    }

/**
 * Site keeps the account as a raw value, so the comparison unwraps the LocalAccountId parameter.
 */
private fun List<Site>.firstOrNull(selectedSite: CloudId, localAccountId: LocalAccountId): Site? {
    return firstOrNull {
        it.siteId == selectedSite &&
                it.localAccountId == localAccountId.value
    }
}
