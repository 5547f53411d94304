/*
 * Immutable timeline screen state; entries default to null, which the list mapping returns as null
 * rather than as an empty list.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.timeline

import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry

data class PostmortemTimelineState(
    val loadingState: LoadingState = LoadingState.Idle,
    val timelineEntries: List<IncidentTimelineEntry>? = null
)
