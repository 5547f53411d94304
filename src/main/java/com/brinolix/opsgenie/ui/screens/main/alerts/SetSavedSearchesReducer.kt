/*
 * Reducer that swaps the whole saved search list in state for a given one.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.SavedSearch

/**
 * Set loaded saved searches
 */
private class SetSavedSearchesReducer(
    private val savedSearches: List<SavedSearch>
) : (AlertsState) -> AlertsState {

    override fun invoke(state: AlertsState): AlertsState {
        // Replaces rather than merges, so earlier entries are dropped.
        return state.copy(savedSearches = savedSearches)
    }

}
