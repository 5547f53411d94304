/*
 * Map-entry predicate that is false only for a saved-search tab holding an equal saved search.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import com.brinolix.opsgenie.domain.model.SavedSearch

internal class SavedSearchBooleanFilter(private val savedSearch: SavedSearch) :
        (Map.Entry<IncidentTabType, Boolean>) -> Boolean {
    /**
     * Other tab kinds cast to null, which never equals the search, so they return true.
     */
    override fun invoke(it: Map.Entry<IncidentTabType, Boolean>) =
        (it.key as? IncidentTabType.IncidentSavedSearchTab)?.savedSearch != savedSearch
}
