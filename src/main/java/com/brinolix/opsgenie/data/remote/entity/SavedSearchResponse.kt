/*
 * Holds two saved-search lists, either of which defaults to empty when not supplied.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.SavedSearch

data class SavedSearchResponse (
        val savedSearchList: List<SavedSearch> =  emptyList(),
        val visibleSavedSearchList: List<SavedSearch> = emptyList()
)
