/*
 * Reducer that empties the saved search list in the alerts state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

private object ClearSavedSearchesReducer : (AlertsState) -> AlertsState {

    override fun invoke(state: AlertsState): AlertsState {
        return state.copy(savedSearches = emptyList())
    }

}
