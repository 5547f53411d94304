/*
 * Contract for the dashboard's saved-search cards: two observable items, one for alerts and one
 * for incidents, which a caller loads with loadSavedSearchData, refreshes per type after edits,
 * and releases with onCleared.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches

import androidx.lifecycle.LiveData

import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardListItem

interface DashboardSavedSearchesViewModel {
    val dashboardAlertSavedSearchesItem: LiveData<DashboardListItem?>
    val dashboardIncidentSavedSearchesItem: LiveData<DashboardListItem?>

    fun loadSavedSearchData(hasRightToSeeIncidents: Boolean)
    fun onSavedSearchesEdited(savedSearchType: SavedSearchType)
    fun onCleared()
}
