package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.event.AlertListDisplayTypeChangedEvent

/**
 * Forwards alert list display type changes to the view model
 */
internal class AlertListDisplayTypeChangedEventHandler(private val viewModel: AlertsViewModel) {

    suspend fun onEvent(event: Any?) {
        // Events of any other type, and null, fall through the when and are ignored.
        when (event) {
            is AlertListDisplayTypeChangedEvent -> {
                viewModel.onAlertListDisplayTypeChangedEvent(event)
            }
        }
    }

}
