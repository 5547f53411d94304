/*
 * Contract for the dashboard on-call card: an observable list item, plus a call to load data and a
 * call to clean up.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.oncall

import androidx.lifecycle.LiveData
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardListItem

interface DashboardOnCallViewModel {
    val dashboardOnCallItem: LiveData<DashboardListItem>

    fun loadOnCallData()

    fun onCleared()
}
