package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.SavedSearch

// Matches entries that belong to a saved search tab other than the given one
internal class SavedSearchAllItemsLoadedFilter(
    private val savedSearch: SavedSearch
) : (MutableMap.MutableEntry<AlertTabType, Boolean>) -> Boolean {
    override fun invoke(it: MutableMap.MutableEntry<AlertTabType, Boolean>): Boolean {
        val key = it.key
        // Same rule as the live data filter. Default tabs and this saved search keep their loaded
        // flag.
        return if (key is AlertTabType.AlertSavedSearchTab) {
            key.savedSearch != savedSearch
        } else {
            false
        }
    }
}
