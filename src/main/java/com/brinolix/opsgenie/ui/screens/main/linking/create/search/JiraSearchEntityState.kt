/*
 * Immutable screen state holding the query, whether a request is running, and the returned
 * results.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search

import com.brinolix.opsgenie.domain.model.JiraEntitySearchResult
import com.brinolix.stategenie.State

data class JiraSearchEntityState(
    val query: String = "",
    val ongoingRequest: Boolean = false,
    val listOfSearchResults: List<JiraEntitySearchResult> = emptyList()
) : State
