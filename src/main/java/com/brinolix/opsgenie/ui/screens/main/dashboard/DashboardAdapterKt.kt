/*
 * Maps a saved-searches row to the domain SavedSearchType: Alert to Alert and Incident to
 * Incident.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import com.brinolix.opsgenie.domain.model.SavedSearchType

internal fun DashboardListItem.SavedSearches.toSavedSearchType() =
    when (this) {
        is DashboardListItem.SavedSearches.Alert -> SavedSearchType.Alert
        is DashboardListItem.SavedSearches.Incident -> SavedSearchType.Incident
    }
