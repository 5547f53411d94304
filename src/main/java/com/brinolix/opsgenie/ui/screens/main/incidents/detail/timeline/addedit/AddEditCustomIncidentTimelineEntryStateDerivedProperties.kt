/*
 * Saving is enabled only while no request runs and the message has non-whitespace text, so "  "
 * stays disabled.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit

val AddEditCustomIncidentTimelineEntryState.buttonEnabled get() = !ongoingRequest && entryMessage.trim().isNotEmpty()
