/*
 * Applies a notification's completed-action event only when its alert id matches the alert on
 * screen. On a match it hands an OnAlertActionCompletedUpdate to the view model's setState; events
 * for other alerts are ignored.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.event.AlertActionCompletedAtNotificationEvent

internal class OnAlertActionCompletedNotification(
    val event: AlertActionCompletedAtNotificationEvent,
    private val viewModel: AlertDetailInfoViewModel
) : (AlertDetailInfoState) -> Unit {
    override fun invoke(state: AlertDetailInfoState) {
        if (event.alert.id == state.alert?.id) {
            viewModel.setState(OnAlertActionCompletedUpdate(event))
        }
    }
}
