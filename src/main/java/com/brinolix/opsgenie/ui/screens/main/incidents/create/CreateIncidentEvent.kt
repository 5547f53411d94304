/*
 * One-off creation events: a success carrying the created Incident, plus Close and
 * CloseConfirmation, which carry no data.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.stategenie.Event

sealed class CreateIncidentEvent : Event {
  data class CreateSuccess(val incident: Incident) : CreateIncidentEvent()
  object Close : CreateIncidentEvent()
  object CloseConfirmation : CreateIncidentEvent()
}
