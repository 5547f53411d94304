/*
 * Passes display-type-changed events to the incidents view model; events of any other type are
 * ignored.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import com.brinolix.opsgenie.event.IncidentListDisplayTypeChangedEvent

class IncidentListDisplayTypeChangedHandler constructor(private val viewModel: IncidentsViewModel) {

    fun handle(event: Any) {
        if (event is IncidentListDisplayTypeChangedEvent) {
            viewModel.onIncidentListDisplayTypeChangedEvent(event)
        }
    }
}
