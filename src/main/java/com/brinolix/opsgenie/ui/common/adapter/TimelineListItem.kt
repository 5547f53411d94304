/*
 * One timeline entry with its section header title, id and position flags, as built by
 * getTimelineListItems.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry

data class TimelineListItem(
        val headerId: Int,
        val headerTitle: String,
        val isFirstHeader: Boolean,
        val isLastHeader: Boolean,
        val entry: IncidentTimelineEntry,
        val isLastEntryInSection: Boolean
)
