/*
 * Models a parcelable incident timeline entry for an alert acknowledged by a responder, combining
 * the common IncidentTimelineEntry fields with a nested attributes value holding the alert's ids
 * and message.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class IncidentTimelineResponderAlertAckedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineResponderAlertAckedEntryEventAttributes
) : IncidentTimelineEntry() {

    /**
     * Parcelize needs every constructor property to be writable to a Parcel, so the attributes
     * class must be Parcelable itself for the enclosing entry to parcel.
     */
    @Parcelize
    data class IncidentTimelineResponderAlertAckedEntryEventAttributes(
        val alertId: String,
        val alertTinyId: String,
        val alertMessage: String
    ) : Parcelable
}
