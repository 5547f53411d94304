/*
 * Binds an impacted-service-removed entry the same way as the added case, with one span per
 * removed service after the title. Each span is built with isRemoved set to true and a removal
 * click action.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineImpactedServiceRemovedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class ImpactedServiceRemovedBinder(
    private val timelineAdapter: TimelineAdapter,
) :
    Function2<TimelineSimpleViewHolder, IncidentTimelineImpactedServiceRemovedEntry, Unit> {
    override fun invoke(
        onBind: TimelineSimpleViewHolder,
        entry: IncidentTimelineImpactedServiceRemovedEntry,
    ) {
        onBind.simpleBind(
            timelineItem = timelineAdapter.getTimelineItem(entry),
            dotIndicatorDrawable = R.drawable.ic_incident_timeline_circle_n200
        )
        val entryText = SpannableStringBuilder(entry.title).apply {
            append("  ")

            // Each pair is read as first = service id and second = service name. Only the id goes
            // to the click action, and only the name is shown.
            entry.attributes.listOfServiceIdNamePair.forEach {
                val serviceId = it.first
                val serviceName = it.second
                append(" ")
                // isRemoved = true is the only span input that differs from the added binder, so
                // any visual difference between the two cases comes from getImpactedServiceSpan.
                val serviceSpan = TimelineAdapter.getImpactedServiceSpan(
                    context = onBind.binding.root.context,
                    serviceName = serviceName,
                    isRemoved = true,
                    onClick = ServiceClickActionForRemoved(timelineAdapter, serviceId)
                )
                append(serviceSpan)
            }
        }
        onBind.clickableTitleBind(title = entryText)
    }
}
