/*
 * Lists alert and incident saved searches and uses PUT to send each kind's UI preferences as a
 * body map. All four paths start with a slash, so Retrofit resolves them from the host root rather
 * than under the base URL's path.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.SavedSearchResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface SavedSearchApi {

    @GET("/mobileApiV2/alert/saved-searches")
    fun alertSavedSearches(): Single<SavedSearchResponse>

    @PUT("/mobileApiV2/alert-saved-search-ui-preferences")
    fun updateAlertSavedSearchPreferences(@Body params: Map<String, @JvmSuppressWildcards Any>): Completable

    @GET("/mobileApiV2/incident/saved-searches")
    fun incidentSavedSearches(): Single<SavedSearchResponse>

    @PUT("/mobileApiV2/incident-saved-search-ui-preferences")
    fun updateIncidentSavedSearchPreferences(@Body params: Map<String, @JvmSuppressWildcards Any>): Completable
}
