/*
 * Reducer that makes a new saved-search tab for the chosen search the current tab.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.SavedSearch

internal class SavedSearchSelectedReducer(
    private val savedSearch: SavedSearch
) :
    (AlertsState) -> AlertsState {

    override fun invoke(state: AlertsState): AlertsState {
        // Only currentTab changes; activeTabs is left untouched.
        return state.copy(
            currentTab = AlertTabType.AlertSavedSearchTab(
                savedSearch = savedSearch
            )
        )
    }

}
