/*
 * Models a timeline entry for a note added to an incident, with the note text in description, and
 * parcels it by hand. writeToParcel writes the shared entry fields in the same fixed order as the
 * other timeline entries and then description. CREATOR.createFromParcel reads them back in that
 * order, so any change to one side must be matched on the other.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentNoteAddedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val description: String
) : IncidentTimelineEntry(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IncidentTimelineIncidentNoteAddedEntry> {
            // The reads mirror writeToParcel step by step. For example, the int after title
            // decides whether an IncidentTimelineEntryEdit follows, and description is read last.
            override fun createFromParcel(parcel: Parcel) =
                IncidentTimelineIncidentNoteAddedEntry(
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
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<IncidentTimelineIncidentNoteAddedEntry>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // A null lastEdit writes only the 0 marker and no edit data, so the next read is
        // description.
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        // description is non-null, so the reader applies !! to this string.
        parcel.writeString(description)
    }
}
