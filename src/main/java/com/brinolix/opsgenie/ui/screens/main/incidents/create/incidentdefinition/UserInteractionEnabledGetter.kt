/*
 * Reads from the create-incident state whether user interaction is enabled; the value may be null.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

object UserInteractionEnabledGetter : (CreateIncidentState) -> Boolean? {
    override fun invoke(state: CreateIncidentState) = state.userInteractionEnabled
}
