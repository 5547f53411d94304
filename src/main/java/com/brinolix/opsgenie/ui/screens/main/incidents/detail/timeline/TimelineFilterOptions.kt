/*
 * Parcelable set of timeline filter choices; the default instance excludes hidden entries.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline

import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryGroup
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimelineFilterOptions(
	val showHiddenEntries: Boolean = false,
	val groups: List<IncidentTimelineEntryGroup> = listOf(
		IncidentTimelineEntryGroup.CUSTOM,
		IncidentTimelineEntryGroup.STAKEHOLDER_UPDATE,
		IncidentTimelineEntryGroup.RESPONDER_ALERT,
		IncidentTimelineEntryGroup.INCIDENT,
		IncidentTimelineEntryGroup.ICC_SESSION_LIFECYCLE,
		IncidentTimelineEntryGroup.CHAT_MESSAGE
	)
) : Parcelable
