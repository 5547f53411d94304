/*
 * Holds the timeline entry recorded when an incident is opened and flattens it to and from an
 * Android Parcel. The parcel carries no field names, so writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order. CREATOR exposes the reader to the platform as a static
 * field.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentOpenedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?
) : IncidentTimelineEntry(), Parcelable {

    /**
     * Fields are written in constructor order. hidden becomes 1 or 0, and any nonzero int reads
     * back as true. lastEdit is preceded by a 1/0 presence flag, so a reader must consume the flag
     * before the nested edit.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        // The enum travels by its constant name and is read back with valueOf, which throws
        // IllegalArgumentException if that name no longer exists.
        parcel.writeString(type.name)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        if (lastEdit == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<IncidentTimelineIncidentOpenedEntry> {
        /**
         * entryId and title are read with !!, so a null string at either position throws instead
         * of building an entry; actor stays nullable.
         */
        override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentOpenedEntry =
            IncidentTimelineIncidentOpenedEntry(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                // a leading 0 marks a missing last edit
                parcel.readInt().let { if (it == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel) }
            )

        override fun newArray(size: Int): Array<IncidentTimelineIncidentOpenedEntry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineIncidentOpenedEntry> = Creator()
    }
}
