/*
 * Declares the sealed base type that the timeline entry data classes extend, listing the common
 * fields every subclass supplies and writes to its parcel.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import java.util.Date

/**
 * Abstract class that represents an opsgenie incident timeline entry
 */
sealed class IncidentTimelineEntry : Parcelable {

    abstract val entryId: String

    abstract val eventTime: Date

    abstract val group: IncidentTimelineEntryGroup

    abstract val type: IncidentTimelineEntryType

    abstract val hidden: Boolean

    abstract val actor: String?

    abstract val title: String

    abstract val lastEdit: IncidentTimelineEntryEdit?

    override fun equals(other: Any?): Boolean =
        other != null &&
                other is IncidentTimelineEntry &&
                entryId == other.entryId

    /**
     * Hashes only entryId, in step with the equals above, which compares nothing but entryId;
     * entries sharing an id count as equal here.
     */
    override fun hashCode(): Int {
        return entryId.hashCode()
    }
}
