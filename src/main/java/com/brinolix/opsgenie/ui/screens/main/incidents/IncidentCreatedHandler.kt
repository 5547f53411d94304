/*
 * Forwards incident-created events to the incidents view model and drops every other event.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import com.brinolix.opsgenie.event.IncidentCreatedEvent

class IncidentCreatedHandler(private val viewModel: IncidentsViewModel) {

    fun handle(event: Any) {
        if (event is IncidentCreatedEvent) {
            viewModel.onIncidentCreatedEvent(event)
        }
    }
}
