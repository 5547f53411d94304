/*
 * Holds a user-written custom timeline entry, which adds a description to the common fields, and
 * converts it to and from an Android Parcel. The layout repeats the common order (id, time, group,
 * type, hidden, actor, title, edit flag and optional edit), then appends description, so
 * createFromParcel must read in exactly that sequence.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineCustomUserEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val description: String
) : IncidentTimelineEntry() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)

        group.writeToParcel(parcel, flags)

        parcel.writeString(type.name)

        // Stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (hidden) 1 else 0)

        parcel.writeString(actor)

        parcel.writeString(title)

        // A leading flag marks whether an edit follows
        lastEdit?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // Written after the optional edit, so the reader must consume the edit flag and any edit
        // before it reaches this string.
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineCustomUserEntry> {

        override fun createFromParcel(parcel: Parcel): IncidentTimelineCustomUserEntry {
            // Strings are forced with !!, so null for entryId, type, title or description makes
            // this throw rather than return an entry.
            return IncidentTimelineCustomUserEntry(
                entryId = parcel.readString()!!,
                eventTime = parcel.readSerializable() as Date,
                group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                type = IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                hidden = parcel.readInt() != 0,
                actor = parcel.readString(),
                title = parcel.readString()!!,
                lastEdit = if (parcel.readInt() != 0) IncidentTimelineEntryEdit.createFromParcel(parcel) else null,
                description = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineCustomUserEntry?> {
            return Array(size) { null }
        }
    }
}
