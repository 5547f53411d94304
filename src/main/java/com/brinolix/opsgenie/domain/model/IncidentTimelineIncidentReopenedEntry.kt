/*
 * Carries the fields of one reopened-incident timeline entry and sends them across an Android
 * Parcel. writeToParcel writes every field in a fixed sequence, and CREATOR.createFromParcel reads
 * them back in that same sequence to build a new entry. The group and lastEdit objects use their
 * own parcel code, and lastEdit gets a 0/1 flag first so that a null value can be carried.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentReopenedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?
) : IncidentTimelineEntry(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(entryId)
        out.writeSerializable(eventTime)
        group.writeToParcel(out, flags)
        // The enum goes in as its name, and valueOf on the reading side throws if that name
        // matches no constant.
        out.writeString(type.name)
        // The Boolean travels as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (hidden) 1 else 0)
        out.writeString(actor)
        out.writeString(title)

        // Without this flag the reader could not know whether edit data follows, and every later
        // read would be misaligned.
        if (lastEdit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lastEdit.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentReopenedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentReopenedEntry {
            // Argument order here must match the write order exactly, and the !! on entryId, type
            // and title throws if a null string comes back.
            return IncidentTimelineIncidentReopenedEntry(
                entryId = parcel.readString()!!,
                eventTime = parcel.readSerializable() as Date,
                group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                type = IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                hidden = parcel.readInt() != 0,
                actor = parcel.readString(),
                title = parcel.readString()!!,
                lastEdit = if (parcel.readInt() == 0) {
                    null
                } else {
                    IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel)
                }

            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineIncidentReopenedEntry?> {
            return arrayOfNulls(size)
        }
    }
}
