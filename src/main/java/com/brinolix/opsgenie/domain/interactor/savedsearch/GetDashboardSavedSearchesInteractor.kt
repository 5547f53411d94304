/*
 * Loads the alert or incident saved searches, chosen by type, and shapes them for the dashboard in
 * one map step. Only searches marked visible on the dashboard are kept and ordered. The
 * availability flag in the Response is based on the unfiltered list.
 */
package com.brinolix.opsgenie.domain.interactor.savedsearch

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.domain.repository.SavedSearchRepository

import io.reactivex.Single

import javax.inject.Inject

class GetDashboardSavedSearchesInteractor @Inject constructor(private val savedSearchRepository: SavedSearchRepository)
    : SingleInteractor<GetDashboardSavedSearchesInteractor.Params, GetDashboardSavedSearchesInteractor.Response>() {

    override fun build(params: Params): Single<Response> {
        val single = when(params.savedSearchType){
            SavedSearchType.Alert -> savedSearchRepository.getAlertSavedSearches()
            SavedSearchType.Incident -> savedSearchRepository.getIncidentSavedSearches()
        }

        return single.map {savedSearches ->

            // Searches without an order (-1) come first, the rest by ascending order
            val savedSearchesToBeListed = savedSearches.asSequence()
                    .filter { it.isVisibleOnDashboard }
                    .sortedWith (Comparator<SavedSearch> { r1, r2 ->
                        when {
                            // Two -1 orders compare as equal, and -1 sorts before any set order.
                            // Set orders sort in ascending order, so orders 3, -1, 1 become -1, 1,
                            // 3.
                            r1.order != -1 -> when {
                                r2.order == -1 -> 1
                                else -> r1.order - r2.order
                            }
                            else -> if (r2.order == -1) 0 else -1
                        }
                    }).toList()

            // This is checked before filtering, so it is true even when no search is visible on
            // the dashboard.
            val anySavedSearchesAvailable = savedSearches.isNotEmpty()

            Response(savedSearchesToBeListed, anySavedSearchesAvailable)
        }
    }

    data class Response(val savedSearchesToBeListed: List<SavedSearch>, val anySavedSearchesAvailable: Boolean)

    data class Params(val savedSearchType: SavedSearchType)
}
