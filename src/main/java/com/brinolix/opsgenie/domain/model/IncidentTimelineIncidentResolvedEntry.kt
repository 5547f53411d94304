/*
 * Packs a resolved-incident timeline entry into an Android Parcel and rebuilds it from one, with
 * the same field order on both sides. Nested group and edit objects handle their own parceling. An
 * int flag written before the optional last edit lets the reader skip it when it is absent.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentResolvedEntry(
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
        // Storing the constant's name means IncidentTimelineEntryType.valueOf must find the same
        // name on read, or it throws.
        out.writeString(type.name)
        // The reader turns the int back into a Boolean, and any nonzero value counts as true.
        out.writeInt(if (hidden) 1 else 0)
        out.writeString(actor)
        out.writeString(title)

        // Writing 0 and then nothing else keeps the stream in step for a null edit. Writing 1
        // tells the reader that the edit's own fields come next.
        if (lastEdit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lastEdit.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentResolvedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentResolvedEntry {
            // The reads follow the writeToParcel sequence one to one. readString may return null,
            // so the !! calls fail fast on the three required strings, while actor stays nullable.
            return IncidentTimelineIncidentResolvedEntry(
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

        override fun newArray(size: Int): Array<IncidentTimelineIncidentResolvedEntry?> {
            return arrayOfNulls(size)
        }
    }
}
