/*
 * Maps timeline state to adapter rows through getTimelineListItems; a null entry list yields null,
 * while an empty list still goes through the mapping.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.timeline

import com.brinolix.opsgenie.ui.common.adapter.TimelineListItem
import com.brinolix.opsgenie.ui.common.adapter.getTimelineListItems

fun PostmortemTimelineState.toPostmortemListItem(): List<TimelineListItem>? {
    val timelineEntries = this.timelineEntries ?: return null
    return getTimelineListItems(timelineEntries)
}
