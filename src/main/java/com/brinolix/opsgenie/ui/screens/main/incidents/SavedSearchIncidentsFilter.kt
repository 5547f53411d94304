/*
 * Predicate that is true for every tab-to-incidents entry except a saved-search tab whose saved
 * search equals the given one.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.SavedSearch

internal class SavedSearchIncidentsFilter(private val savedSearch: SavedSearch) :
    (Map.Entry<IncidentTabType, List<Incident>>) -> Boolean {
    /**
     * The safe cast gives null for other tab kinds, so they pass.
     */
    override fun invoke(it: Map.Entry<IncidentTabType, List<Incident>>) =
        (it.key as? IncidentTabType.IncidentSavedSearchTab)?.savedSearch != savedSearch
}
