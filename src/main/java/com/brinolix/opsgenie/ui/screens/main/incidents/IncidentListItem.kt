/*
 * One incident-list entry, pairing an incident with its display type and a flag for showing action
 * controls.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType

data class IncidentListItem(
    val listType: ListViewItemDisplayType,
    val incident: Incident,
    val actionsVisible: Boolean
)
