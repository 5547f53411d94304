/*
 * Parcelable timeline entry for services added as impacted, carrying the shared entry fields plus
 * an attributes object that holds a list of string pairs.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class IncidentTimelineImpactedServiceAddedEntry(
        override val entryId: String,
        override val eventTime: Date,
        override val group: IncidentTimelineEntryGroup,
        override val type: IncidentTimelineEntryType,
        override val hidden: Boolean,
        override val actor: String?,
        override val title: String,
        override val lastEdit: IncidentTimelineEntryEdit?,
        val attributes: IncidentTimelineImpactedServiceAddedEntryEventAttributes
) : IncidentTimelineEntry() {

    @Parcelize
    data class IncidentTimelineImpactedServiceAddedEntryEventAttributes(
            val listOfServiceIdNamePair: List<Pair<String, String>>
    ) : Parcelable
}
