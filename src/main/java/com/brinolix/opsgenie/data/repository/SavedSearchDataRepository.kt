/*
 * Exposes the alert and incident saved searches through the SavedSearchApi service, which is built
 * from the authenticated Retrofit instance. Each read returns one flat list made from the two
 * lists in the response. Each write turns the given searches into id and order pairs under one
 * JSON key. The alert and incident paths have the same shape and differ only in which API method
 * they call.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.SavedSearchApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.repository.SavedSearchRepository
import com.squareup.anvil.annotations.ContributesBinding

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class SavedSearchDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : SavedSearchRepository {

    /**
     * Retrofit builds the API implementation once, when the repository is constructed, and every
     * method here reuses it.
     */
    private val savedSearchApi = retrofit.create(SavedSearchApi::class.java)

    override fun getAlertSavedSearches(): Single<List<SavedSearch>> {
        // The visible list comes first and the rest follow, with duplicates kept; for example,
        // visible [A, B] and other [C] give [A, B, C].
        return savedSearchApi.alertSavedSearches().map {
            it.visibleSavedSearchList + it.savedSearchList
        }
    }

    override fun updateAlertSavedSearchPreferences(savedSearches: List<SavedSearch>): Completable {
        // Only the id and order of each search are sent, so other fields of SavedSearch do not
        // reach the server, and an empty list sends an empty array.
        val alertSavedSearchPreferences = savedSearches.map {
            mapOf("savedSearchId" to it.id, "order" to it.order)
        }

        val body = mapOf("savedSearchUIPreferences" to alertSavedSearchPreferences)

        return savedSearchApi.updateAlertSavedSearchPreferences(body)
    }

    override fun getIncidentSavedSearches(): Single<List<SavedSearch>> {
        return savedSearchApi.incidentSavedSearches().map {
            it.visibleSavedSearchList + it.savedSearchList
        }
    }

    override fun updateIncidentSavedSearchPreferences(savedSearches: List<SavedSearch>): Completable {
        val alertSavedSearchPreferences = savedSearches.map {
            mapOf("savedSearchId" to it.id, "order" to it.order)
        }

        val body = mapOf("savedSearchUIPreferences" to alertSavedSearchPreferences)

        return savedSearchApi.updateIncidentSavedSearchPreferences(body)
    }
}
