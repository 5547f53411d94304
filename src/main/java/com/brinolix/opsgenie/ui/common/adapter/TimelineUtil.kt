/*
 * Flattens timeline entries into list items grouped by each eventTime's moveToStartOfDay value, in
 * first-seen order. Every item repeats its section's title, title-hash id and first/last-section
 * flags.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry
import com.brinolix.opsgenie.util.extentions.formatWithLocaleTimezone
import com.brinolix.opsgenie.util.extentions.moveToStartOfDay
import java.util.Date
import java.util.LinkedHashMap

fun getTimelineListItems(timelineEntries: List<IncidentTimelineEntry>): List<TimelineListItem> {
    val groupedEntries = LinkedHashMap<Date, MutableList<IncidentTimelineEntry>>()
    timelineEntries.forEach {
        val startOfDay = it.eventTime.moveToStartOfDay()
        // LinkedHashMap keeps sections in first-seen order; nothing here sorts entries or
        // sections.
        groupedEntries.getOrPut(startOfDay) { mutableListOf() }
                .add(it)
    }

    val allItems = mutableListOf<TimelineListItem>()
    groupedEntries.keys.forEachIndexed { index, time ->
        val items = groupedEntries.getValue(time)
        val title = time.formatWithLocaleTimezone("EEEE d MMMM yyyy")
        // Two entries on day A then one on B: A's items are first-section, lastEntry false then
        // true; B's item is last-section and lastEntry.
        items.forEachIndexed { index2, model ->
            allItems.add(
                    TimelineListItem(
                            title.hashCode(),
                            title,
                            index == 0,
                            index == groupedEntries.size - 1,
                            model,
                            index2 == items.size - 1
                    )
            )
        }
    }
    return allItems
}
