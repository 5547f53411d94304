/*
 * Holds the screen state for editing dashboard saved searches: request and load flags, the update
 * permission, an optional pinned search, and two search lists.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.stategenie.State

data class DashboardEditSavedSearchesState(
    val ongoingRequest: Boolean = false,
    val initialDataLoaded: Boolean = false,
    val canUpdateSavedSearches: Boolean = false,
    val pinnedSavedSearch: SavedSearch? = null,
    val dashboardSavedSearches: List<SavedSearch> = emptyList(),
    val otherSavedSearches: List<SavedSearch> = emptyList(),
) : State
