package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.event.AlertCreatedEvent

/**
 * Forwards alert created events to the view model
 */
internal class AlertCreatedEventHandler(private val viewModel: AlertsViewModel) {

    suspend fun onEvent(event: Any?) {
        // Only AlertCreatedEvent is forwarded; other events and null are ignored.
        when (event) {
            is AlertCreatedEvent -> {
                viewModel.onAlertCreatedEvent(event)
            }
        }
    }

}
