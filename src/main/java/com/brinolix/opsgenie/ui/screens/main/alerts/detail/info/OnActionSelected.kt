/*
 * Turns a chosen detail-screen action into a call on the view model's alertActionsController. The
 * current alert is wrapped in a one-element list because the controller methods take lists.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import kotlin.collections.listOf

internal class OnActionSelected(
    private val action: AlertDetailInfoAction,
    private val viewModel: AlertDetailInfoViewModel
) : (AlertDetailInfoState) -> Unit {
    override fun invoke(state: AlertDetailInfoState) {
        // Without a loaded alert, no action is sent.
        state.alert?.let {
            val alerts = listOf(it)
            // Actions other than these five fall through to the empty else branch and are ignored.
            when (action) {
                AlertDetailInfoAction.Unack -> viewModel.alertActionsController.unackAlerts(alerts)
                AlertDetailInfoAction.Ack -> viewModel.alertActionsController.ackAlerts(alerts)
                AlertDetailInfoAction.Close -> viewModel.alertActionsController.closeAlerts(alerts)
                AlertDetailInfoAction.Delete -> viewModel.alertActionsController.deleteAlerts(alerts)
                AlertDetailInfoAction.OtherActions -> viewModel.alertActionsController.showActionsOfSelectedAlerts(
                    alerts,
                    true
                )
                else -> {}
            }
        }
    }
}
