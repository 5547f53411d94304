/*
 * Applies the same saved-search test as the two other saved-search predicates, but to map entries
 * holding each tab's live data of incident list results, returning false only for the matching
 * saved-search tab.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import androidx.lifecycle.MutableLiveData

import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.ui.common.Result

internal class SavedSearchLiveDataFilter(private val savedSearch: SavedSearch) :
    (Map.Entry<IncidentTabType, MutableLiveData<Result<List<IncidentListItem>>>>) -> Boolean {
    /**
     * Non-saved-search tabs give null here, so they always return true.
     */
    override fun invoke(it: Map.Entry<IncidentTabType, MutableLiveData<Result<List<IncidentListItem>>>>) =
        (it.key as? IncidentTabType.IncidentSavedSearchTab)?.savedSearch != savedSearch
}
