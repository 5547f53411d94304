/*
 * Alert section contract: loadAlertData starts loading, dashboardAlertListItem publishes the
 * result and onCleared stops pending work.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.alert

import androidx.lifecycle.LiveData
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardListItem

interface DashboardAlertViewModel {

    val dashboardAlertListItem: LiveData<DashboardListItem>

    fun loadAlertData()

    fun onCleared()
}
