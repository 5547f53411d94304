/*
 * Routes an untyped event to the incidents view model when it is one specific event type.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import com.brinolix.opsgenie.event.IncidentActionCompletedAtIncidentDetailEvent

class IncidentActionCompletedHandler(private val viewModel: IncidentsViewModel) {

    fun handle(event: Any) {
        // Any other event is ignored.
        if (event is IncidentActionCompletedAtIncidentDetailEvent) {
            viewModel.onIncidentActionCompletedAtIncidentDetailEvent(event)
        }
    }
}
