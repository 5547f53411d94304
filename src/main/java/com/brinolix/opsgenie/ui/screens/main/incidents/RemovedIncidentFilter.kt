package com.brinolix.opsgenie.ui.screens.main.incidents

import com.brinolix.opsgenie.domain.model.Incident

/**
 * Compares ids only, so a changed copy of the removed incident still matches.
 */
internal class RemovedIncidentFilter(private val removedIncident: Incident) : (Incident) -> Boolean {
    override fun invoke(it: Incident) = it.id == removedIncident.id // matches incidents with the removed incident's id
}
