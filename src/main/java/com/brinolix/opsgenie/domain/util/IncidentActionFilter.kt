/*
 * Returns an Incident whose actions are limited to what the user may perform.
 */
package com.brinolix.opsgenie.domain.util

import com.brinolix.opsgenie.domain.model.Incident

interface IncidentActionFilter {
    fun filter(incident: Incident): Incident
}
