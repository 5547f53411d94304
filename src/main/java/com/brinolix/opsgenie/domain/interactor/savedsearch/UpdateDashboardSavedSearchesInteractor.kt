/*
 * Stores a list of saved searches, supplied by the caller, as the dashboard preferences for one
 * search type. Alert and incident lists go to separate repository calls. The list is passed on
 * unchanged, with no sorting or filtering, so the caller's order reaches the repository as is.
 */
package com.brinolix.opsgenie.domain.interactor.savedsearch

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.domain.repository.SavedSearchRepository

import io.reactivex.Completable

import javax.inject.Inject

class UpdateDashboardSavedSearchesInteractor @Inject constructor(
        private val savedSearchRepository: SavedSearchRepository
) : CompletableInteractor<UpdateDashboardSavedSearchesInteractor.Params>() {

    override fun build(params: Params): Completable {
        return when (params.savedSearchType) {
            SavedSearchType.Alert -> savedSearchRepository.updateAlertSavedSearchPreferences(params.savedSearches)
            SavedSearchType.Incident -> savedSearchRepository.updateIncidentSavedSearchPreferences(params.savedSearches)
        }
    }

    /**
     * Only savedSearchType picks the repository method; the contents of savedSearches play no part
     * in that choice.
     */
    data class Params(
            val savedSearchType: SavedSearchType,
            val savedSearches: List<SavedSearch>
    )
}
