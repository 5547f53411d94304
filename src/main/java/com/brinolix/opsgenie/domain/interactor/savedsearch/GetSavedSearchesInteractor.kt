/*
 * Loads the saved searches of one type, alert or incident, from the repository and emits them
 * sorted by name, ignoring letter case. Because this when is returned as a value and has no else
 * branch, each new SavedSearchType needs its own branch here before it compiles.
 */
package com.brinolix.opsgenie.domain.interactor.savedsearch

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.domain.repository.SavedSearchRepository

import io.reactivex.Single

import javax.inject.Inject

class GetSavedSearchesInteractor @Inject constructor(
        private val savedSearchRepository: SavedSearchRepository
) : SingleInteractor<GetSavedSearchesInteractor.Params, List<SavedSearch>>() {

    /**
     * Sorting happens after the repository emits. sortedBy puts searches with a null name first
     * and keeps ties in their emitted order, so [beta, null, Alpha] becomes [null, Alpha, beta].
     */
    override fun build(params: Params): Single<List<SavedSearch>> {
        return when (params.savedSearchType) {
            SavedSearchType.Alert -> savedSearchRepository.getAlertSavedSearches()
            SavedSearchType.Incident -> savedSearchRepository.getIncidentSavedSearches()
        }
        .map { searches -> searches.sortedBy { it.name?.lowercase() } }
    }

    data class Params(
            val savedSearchType: SavedSearchType
    )
}
