/*
 * Menu item visibility flags; by default only the more item shows.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

data class AlertsMenuItemsVisibility(
    val isMoreVisible: Boolean = true,
    val isCreateVisible: Boolean = false,
    val isCancelVisible: Boolean = false,
)
