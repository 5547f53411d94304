/*
 * Binds an impacted-service-added entry. After filling the common row fields, it appends one
 * clickable span per added service to the title; each span passes its service id to the adapter's
 * onServiceClicked.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineImpactedServiceAddedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class ImpactedServiceAddedBinder(
    private val timelineAdapter: TimelineAdapter,
) :
    Function2<TimelineSimpleViewHolder, IncidentTimelineImpactedServiceAddedEntry, Unit> {
    override fun invoke(
        onBind: TimelineSimpleViewHolder,
        entry: IncidentTimelineImpactedServiceAddedEntry,
    ) {
        onBind.simpleBind(
            timelineItem = timelineAdapter.getTimelineItem(entry),
            dotIndicatorDrawable = R.drawable.ic_incident_timeline_circle_n200
        )
        val entryText = SpannableStringBuilder(entry.title).apply {
            append("  ")

            // Each service adds one more space on top of the two after the title. With title T and
            // services a and b, the text is T, three spaces, span a, one space, span b. An empty
            // list leaves the title and two spaces.
            entry.attributes.listOfServiceIdNamePair.forEach { (serviceId, serviceName) ->
                append(" ")
                val serviceSpan = TimelineAdapter.getImpactedServiceSpan(
                    context = onBind.binding.root.context,
                    serviceName = serviceName,
                    isRemoved = false,
                    onClick = ServiceClickActionForAdded(timelineAdapter, serviceId)
                )
                append(serviceSpan)
            }
        }
        onBind.clickableTitleBind(title = entryText)
    }
}
