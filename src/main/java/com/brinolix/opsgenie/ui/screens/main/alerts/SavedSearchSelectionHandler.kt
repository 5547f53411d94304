/*
 * Handles a saved-search pick by recording a breadcrumb with the search's string form on the
 * fragment's error logger, then passing the search to the fragment's view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.SavedSearch

class SavedSearchSelectionHandler(
    private val fragment: AlertsFragment
) : Function1<SavedSearch, Unit> {
    override fun invoke(savedSearch: SavedSearch) {
        with(fragment) {
            errorEventLogger.recordBreadcrumb(
                message = "AlertsFragment $savedSearch selected."
            )
            viewModel.onSavedSearchSelected(savedSearch)
        }
    }
}
