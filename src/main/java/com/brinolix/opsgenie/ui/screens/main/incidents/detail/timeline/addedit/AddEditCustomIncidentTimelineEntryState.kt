/*
 * Immutable screen state holding the entry's date and text, whether an existing entry is being
 * edited, and whether a save request is running.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit

import com.brinolix.stategenie.State
import java.util.Date

data class AddEditCustomIncidentTimelineEntryState(
    val entryDate: Date = Date(),
    val entryMessage: String = "",
    val isEdit: Boolean = false,
    val ongoingRequest: Boolean = false
) : State
