/*
 * Groups saved searches into an optional pinned search, those shown on the dashboard, and all
 * others.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import com.brinolix.opsgenie.domain.model.SavedSearch

internal data class SavedSearchResponse(
    val pinnedSavedSearch: SavedSearch?,
    val dashboardSavedSearches: List<SavedSearch>,
    val otherSavedSearches: List<SavedSearch>
)
