/*
 * Contract for the dashboard incident card: an observable list item, plus a call to load data and
 * a call to clean up.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.incident

import androidx.lifecycle.LiveData
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardListItem

interface DashboardIncidentViewModel {
    val dashboardIncidentItem: LiveData<DashboardListItem>

    fun loadIncidentData()

    fun onCleared()
}
