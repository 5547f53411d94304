/*
 * Responds to a created incident by turning user interaction back on and publishing a
 * CreateSuccess event that carries the incident. It then records the incident id with the
 * analytics tracker and emits an IncidentCreatedEvent on the authenticated event publisher.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import androidx.lifecycle.viewModelScope

import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.event.IncidentCreatedEvent

import kotlinx.coroutines.launch

internal class CreateIncidentSucceededHandler(
    private val viewModel: CreateIncidentViewModel
) : (Incident) -> Unit {

    override fun invoke(incident: Incident) {
        viewModel.setState { copy(userInteractionEnabled = true) }
        viewModel.publish(CreateIncidentEvent.CreateSuccess(incident))
        viewModel.incidentsAnalyticsTracker.incidentCreateSuccess(incident.id)
        // The emit runs in a coroutine launched on viewModelScope, so invoke returns before the
        // emit finishes.
        viewModel.viewModelScope.launch {
            viewModel.authenticatedEventPublisher.emit(IncidentCreatedEvent(incident))
        }
    }

}
