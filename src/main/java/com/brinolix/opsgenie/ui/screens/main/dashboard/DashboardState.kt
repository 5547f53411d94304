/*
 * Holds dashboard screen state: a single flag for showing the empty view, false by default.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

data class DashboardState(
    val dashboardEmptyVisible: Boolean = false
)
