/*
 * Handles choosing a saved search. If the first active tab already shows that search, it only
 * dispatches SavedSearchSelectedReducer. Otherwise it stores the search on the view model, removes
 * cached data for other saved-search tabs, and switches to a new tab list.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.SavedSearch

internal class OnSavedSearchSelected(
    private val savedSearch: SavedSearch,
    private val viewModel: AlertsViewModel
) : (AlertsState) -> Unit {
    override fun invoke(state: AlertsState) {
        val firstTab = state.activeTabs.getOrNull(0)
        if (firstTab is AlertTabType.AlertSavedSearchTab && firstTab.savedSearch == savedSearch) {
            viewModel.setState(
                SavedSearchSelectedReducer(
                    savedSearch
                )
            )
        } else {
            viewModel.savedSearch = savedSearch
            // Drop cached data of any other saved search tab
            viewModel.listMap.entries.removeAll(SavedSearchEntryMatcher(savedSearch))
            viewModel.liveDataMap.entries.removeAll(SavedSearchLiveDataFilter(savedSearch))
            viewModel.allItemsLoadedMap.entries.removeAll(SavedSearchAllItemsLoadedFilter(savedSearch))
            val savedSearchTab = AlertTabType.AlertSavedSearchTab(savedSearch)
            val tabs = AlertsViewModel.getDefaultTabs().toMutableList().apply {
                // Index 0 puts the new tab where the first-tab check above looks for it on the
                // next selection.
                add(0, savedSearchTab)
            }
            viewModel.setState(
                SavedSearchTabStateUpdate(
                    savedSearchTab,
                    tabs
                )
            )
        }
    }
}
