/*
 * Filters incoming events down to see-all-alerts option changes and passes each one to the view
 * model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.event.SeeAllAlertsOptionChangedEvent

/**
 * Forwards see-all-alerts option changes to the view model
 */
internal class SeeAllAlertsOptionChangedEventHandler(private val viewModel: AlertsViewModel) {

    suspend fun onEvent(event: Any?) {
        // Any other event, including null, is ignored.
        when (event) {
            is SeeAllAlertsOptionChangedEvent -> {
                viewModel.onSeeAllAlertsOptionChangedEvent(event)
            }
        }
    }

}
