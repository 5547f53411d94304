/*
 * Exposes transition and migration banner items as observable LiveData, each republished when its
 * matching load method is called.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.transition

import androidx.lifecycle.LiveData

import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardListItem

interface DashboardTransitionViewModel {

    val dashboardTransitionItem: LiveData<DashboardListItem>

    val dashboardMigrationItem: LiveData<DashboardListItem>

    fun loadTransitionBannerData()

    fun loadMigrationBannerData()

}
