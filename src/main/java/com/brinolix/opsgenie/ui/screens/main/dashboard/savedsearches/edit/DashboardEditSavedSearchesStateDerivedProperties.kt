/*
 * Derives the rows and control flags for the edit screen from a DashboardEditSavedSearchesState.
 * listItems turns the state into an ordered list of EditSavedSearchesItem rows. The other
 * properties combine ongoingRequest, initialDataLoaded and canUpdateSavedSearches, and each is
 * recomputed on every read.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.EditSavedSearchesItem.EmptySelectedSavedSearch
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.EditSavedSearchesItem.Header
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.EditSavedSearchesItem.PinnedSavedSearchInfo
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.EditSavedSearchesItem.SavedSearchItem.AddedSavedSearch
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.EditSavedSearchesItem.SavedSearchItem.OtherSavedSearch
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.EditSavedSearchesItem.SavedSearchItem.PinnedSavedSearch
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.EditSavedSearchesItem.ScrollFixer

/**
 * With pinned P, dashboard [A, B] and others [C], this gives ScrollFixer, Header "Added to
 * dashboard", P, A(0), B(1), PinnedSavedSearchInfo, Header "Other saved searches", C. Before
 * initialDataLoaded is true, the list holds only ScrollFixer.
 */
fun DashboardEditSavedSearchesState.listItems(): List<EditSavedSearchesItem> {
    return buildList {
        add(ScrollFixer)
        if (initialDataLoaded) {
            // A pinned search alone counts as a selection; this flag also picks the wording of the
            // header over the other searches.
            val hasSelection = pinnedSavedSearch != null || dashboardSavedSearches.isNotEmpty()

            if (hasSelection) {
                add(Header(title = "Added to dashboard"))

                // The pinned search always comes before the dashboard searches, and a null name is
                // shown as "-".
                if (pinnedSavedSearch != null) {
                    add(
                        PinnedSavedSearch(
                            id = pinnedSavedSearch.id,
                            name = pinnedSavedSearch.name ?: "-",
                        ),
                    )
                }

                // dragPosition starts at 0 within dashboardSavedSearches; the pinned row is not
                // counted.
                dashboardSavedSearches.forEachIndexed { index, savedSearch ->
                    add(
                        AddedSavedSearch(
                            id = savedSearch.id,
                            name = savedSearch.name ?: "-",
                            dragPosition = index,
                        )
                    )
                }
            } else {
                // With nothing selected, this marker row takes the place of the whole "Added to
                // dashboard" section.
                add(EmptySelectedSavedSearch)
            }

            // The info row comes after the selected section and before any other searches.
            if (pinnedSavedSearch != null) {
                add(PinnedSavedSearchInfo)
            }

            // When otherSavedSearches is empty, neither its header nor its rows are added.
            if (otherSavedSearches.isNotEmpty()) {
                if (hasSelection) {
                    add(Header(title = "Other saved searches"))
                } else {
                    add(Header(title = "Saved searches"))
                }

                otherSavedSearches.forEach {
                    add(
                        OtherSavedSearch(
                            id = it.id,
                            name = it.name ?: "-",
                        ),
                    )
                }
            }
        }
    }
}

/**
 * We disable the loading state when we have initial data.
 */
val DashboardEditSavedSearchesState.isSwipeRefreshProgressVisible: Boolean
    get() = ongoingRequest && !initialDataLoaded

/**
 * Swipe refresh is only available until the initial data has been loaded.
 */
val DashboardEditSavedSearchesState.isSwipeRefreshEnabled: Boolean
    get() = !initialDataLoaded

/**
 * Editing needs the update permission and no request in flight.
 */
val DashboardEditSavedSearchesState.isEditButtonEnabled: Boolean
    get() {
        return canUpdateSavedSearches && !ongoingRequest
    }

/**
 * Any ongoing request blocks interaction, whether or not initial data has loaded.
 */
val DashboardEditSavedSearchesState.isUserInteractionEnabled: Boolean
    get() {
        return !ongoingRequest
    }
