/*
 * Pairs an incident id with the kind of tab to show for it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail

data class IncidentDetailTab(val incidentId: String, val type: IncidentDetailTabType)
