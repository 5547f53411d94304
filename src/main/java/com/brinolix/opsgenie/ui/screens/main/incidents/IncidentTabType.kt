/*
 * Identifies an incidents tab as either a built-in filter type or a saved search, so a when over
 * it has exactly these two cases to handle.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import com.brinolix.opsgenie.domain.interactor.incident.IncidentFilterType
import com.brinolix.opsgenie.domain.model.SavedSearch

sealed class IncidentTabType {

    data class IncidentDefaultTab(
        val filterType: IncidentFilterType
    ) : IncidentTabType()

    data class IncidentSavedSearchTab(
        val savedSearch: SavedSearch
    ) : IncidentTabType()
}
