/*
 * Models an incident timeline entry recording that a stakeholder was added, combining the shared
 * entry fields it overrides with the added user's id and full name, and can be passed between
 * Android components as a parcel.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor properties, so each property,
 * including the nested attributes object, must be a type it can write.
 */
@Parcelize
data class IncidentTimelineIncidentStakeholderAddedEntry(
        override val entryId: String,
        override val eventTime: Date,
        override val group: IncidentTimelineEntryGroup,
        override val type: IncidentTimelineEntryType,
        override val hidden: Boolean,
        override val actor: String?,
        override val title: String,
        override val lastEdit: IncidentTimelineEntryEdit?,
        val attributes: IncidentTimelineIncidentStakeholderAddedEntryEventAttributes
) : IncidentTimelineEntry() {

    /**
     * Nested attributes are written inside the enclosing entry's parcel; both fields are non-null,
     * so every entry carries an id and a name.
     */
    @Parcelize
    data class IncidentTimelineIncidentStakeholderAddedEntryEventAttributes(
            val stakeholderUserId: String,
            val stakeholderUserFullName: String
    ) : Parcelable
}
