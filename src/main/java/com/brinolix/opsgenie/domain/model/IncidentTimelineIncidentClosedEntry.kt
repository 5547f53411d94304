/*
 * Holds one incident-closed timeline entry and copies it into and out of an Android Parcel.
 * Because a Parcel carries no field names, writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order: id, time, group, type, hidden, actor, title, then the optional
 * lastEdit.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentClosedEntry(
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        // The type is stored by its enum constant name, so renaming a constant makes valueOf throw
        // on a parcel written under the old name.
        parcel.writeString(type.name)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // A 0/1 marker comes before the optional edit so the reader knows whether edit data
        // follows; without it, every later read would be misaligned.
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentClosedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentClosedEntry {
            // The !! on entryId and title throws if those strings come back null, while actor is
            // read without !! and may stay null.
            return IncidentTimelineIncidentClosedEntry(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(
                    parcel
                ),
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineIncidentClosedEntry?> {
            return arrayOfNulls(size)
        }
    }
}
