package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.SavedSearch

internal class SavedSearchEntryMatcher(private val savedSearch: SavedSearch) :
    (Map.Entry<AlertTabType, List<Alert>>) -> Boolean {

    // Matches saved search tabs whose saved search differs from the given one
    override fun invoke(it: Map.Entry<AlertTabType, List<Alert>>) =
        (it.key as? AlertTabType.AlertSavedSearchTab)?.let { tab -> tab.savedSearch != savedSearch } ?: false

}
