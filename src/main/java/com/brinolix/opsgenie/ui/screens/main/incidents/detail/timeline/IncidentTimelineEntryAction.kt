/*
 * Closed set of actions on a timeline entry, each a parcelable singleton carrying its display
 * title and whether it needs confirmation.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IncidentTimelineEntryAction(
	val title: String,
	val willWaitForConfirmation: Boolean
) : Parcelable {

	@Parcelize
	object EditEntry : IncidentTimelineEntryAction(
		title = "Edit entry",
		willWaitForConfirmation = false
	)

	/**
	 * Only delete sets willWaitForConfirmation; the other three entries leave it false.
	 */
	@Parcelize
	object DeleteEntry : IncidentTimelineEntryAction(
		title = "Delete entry",
		willWaitForConfirmation = true
	)

	@Parcelize
	object HideEntry : IncidentTimelineEntryAction(
		title = "Hide entry",
		willWaitForConfirmation = false
	)

	@Parcelize
	object RestoreEntry : IncidentTimelineEntryAction(
		title = "Restore entry",
		willWaitForConfirmation = false
	)
}
