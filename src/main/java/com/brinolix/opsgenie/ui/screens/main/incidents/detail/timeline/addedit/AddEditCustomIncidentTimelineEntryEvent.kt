/*
 * Defines the single event the add/edit screen emits to hand a finished timeline entry back,
 * flagged as either an edit or a new entry.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit

import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry
import com.brinolix.stategenie.Event

sealed class AddEditCustomIncidentTimelineEntryEvent : Event {
    data class ReturnNewTimelineEntry(val isEdit: Boolean, val entry: IncidentTimelineEntry) :
        AddEditCustomIncidentTimelineEntryEvent()

}
