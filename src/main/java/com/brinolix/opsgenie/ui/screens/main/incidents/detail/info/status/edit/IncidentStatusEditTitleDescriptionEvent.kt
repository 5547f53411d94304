/*
 * Event that hands an edited status page entry back; ReturnNewEntry is its only case.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit

import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry
import com.brinolix.stategenie.Event

sealed class IncidentStatusEditTitleDescriptionEvent : Event {

    data class ReturnNewEntry(val entry: IncidentStatusPageEntry) : IncidentStatusEditTitleDescriptionEvent()
}
