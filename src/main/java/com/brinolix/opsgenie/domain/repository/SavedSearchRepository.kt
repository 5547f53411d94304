/*
 * Reads alert and incident saved searches and writes preference changes back for each kind through
 * separate calls; writes emit no value, only completion or failure.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.SavedSearch
import io.reactivex.Completable
import io.reactivex.Single

interface SavedSearchRepository {
    fun getAlertSavedSearches(): Single<List<SavedSearch>>
    fun getIncidentSavedSearches(): Single<List<SavedSearch>>
    fun updateAlertSavedSearchPreferences(savedSearches: List<SavedSearch>): Completable
    fun updateIncidentSavedSearchPreferences(savedSearches: List<SavedSearch>): Completable
}
