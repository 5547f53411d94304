/*
 * Splits the alert or incident saved searches into three groups for editing: a pinned search, the
 * dashboard-visible searches by order, and the rest by name. The list is copied to a mutable list
 * so the pinned search can be removed before both filters run on what remains.
 */
package com.brinolix.opsgenie.domain.interactor.savedsearch

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.domain.repository.SavedSearchRepository

import io.reactivex.Single

import javax.inject.Inject

class GetSavedSearchesForEditingInteractor @Inject constructor(private val savedSearchRepository: SavedSearchRepository)
    : SingleInteractor<GetSavedSearchesForEditingInteractor.Params, GetSavedSearchesForEditingInteractor.Response>() {

    override fun build(params: Params): Single<Response> {
        val single = when(params.savedSearchType){
            SavedSearchType.Alert -> savedSearchRepository.getAlertSavedSearches()
            SavedSearchType.Incident -> savedSearchRepository.getIncidentSavedSearches()
        }

        return single.map {savedSearches ->
            val theMutableList = savedSearches.toMutableList()
            // Only the first pinned match is taken; any other pinned searches stay in the lists
            // below.
            val pinnedSearch = theMutableList.find { it.isPinned }

            // The pinned search is reported separately, not in either list
            pinnedSearch?.let { theMutableList.remove(it) }

            // Plain ascending sort by order with no special case for -1, which simply sorts as the
            // lowest value.
            val dashboardSearches = theMutableList.asSequence()
                    .filter { it.isVisibleOnDashboard }
                    .sortedBy { it.order }
                    .toList()

            // Names are sorted without regard to case, and sortedBy places searches with a null
            // name first.
            val othersSearches = theMutableList.asSequence()
                    .filter {! it.isVisibleOnDashboard }
                    .sortedBy { it.name?.lowercase() }
                    .toList()

            Response(pinnedSearch, dashboardSearches, othersSearches)
        }
    }

    data class Response(val pinnedSavedSearch: SavedSearch?,
                        val dashboardSavedSearches: List<SavedSearch>,
                        val otherSavedSearches: List<SavedSearch>)

    data class Params(val savedSearchType: SavedSearchType)
}
