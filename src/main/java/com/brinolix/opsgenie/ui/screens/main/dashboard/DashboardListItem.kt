/*
 * Defines the closed set of row kinds a dashboard list can hold: alert, incident and on-call cards
 * with nullable data and a refreshing flag, two banner rows built only from availability and
 * licence flags, and saved-search rows for alerts or incidents. Because the hierarchy is sealed, a
 * `when` over it can be exhaustive, and adding a subclass means updating every such `when`.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import com.brinolix.opsgenie.domain.model.DashboardAlertData
import com.brinolix.opsgenie.domain.model.DashboardIncidentData
import com.brinolix.opsgenie.domain.model.DashboardOnCallData
import com.brinolix.opsgenie.domain.model.SavedSearch
import java.util.TimeZone

sealed class DashboardListItem {
    /**
     * Data is nullable, so an alert row can exist with no data while its refreshing flag is set
     * independently.
     */
    data class Alert(
        val dashboardAlertData: DashboardAlertData?,
        val isRefreshing: Boolean
    ) : DashboardListItem()

    data class Incident(
        val dashboardIncidentData: DashboardIncidentData?,
        val isRefreshing: Boolean
    ) : DashboardListItem()

    data class OnCall(
        val dashboardOnCallData: DashboardOnCallData?,
        val userTimeZone: TimeZone,
        val isRefreshing: Boolean
    ) : DashboardListItem()

    data class TransitionBanner(
        val isJiraAppAvailable: Boolean
    ) : DashboardListItem()

    data class MigrationBanner(
        val isJiraAppAvailable: Boolean,
        val hasJiraLicense: Boolean,
        val hasCompassLicense: Boolean,
        val isMigrationDestinationCompass: Boolean
    ) : DashboardListItem()

    /**
     * Both subclasses declare identical fields, so code can read them through SavedSearches, and
     * only the subclass type says whether the row is for alerts or incidents.
     */
    sealed class SavedSearches : DashboardListItem() {
        abstract val savedSearchList: List<SavedSearch>
        abstract val anySavedSearchesAvailable: Boolean
        abstract val loadedInitialData: Boolean
        abstract val isLoading: Boolean

        data class Alert(
            override val savedSearchList: List<SavedSearch>,
            override val anySavedSearchesAvailable: Boolean,
            override val loadedInitialData: Boolean,
            override val isLoading: Boolean
        ) : SavedSearches()

        data class Incident(
            override val savedSearchList: List<SavedSearch>,
            override val anySavedSearchesAvailable: Boolean,
            override val loadedInitialData: Boolean,
            override val isLoading: Boolean
        ) : SavedSearches()
    }
}
