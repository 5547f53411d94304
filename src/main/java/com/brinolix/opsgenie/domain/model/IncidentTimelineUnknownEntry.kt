/*
 * Models an incident timeline entry that has only the fields shared by timeline entries, with no
 * type-specific attributes, and lets it pass through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them in that same order. Any change
 * to one must be mirrored in the other, or later fields will be read from the wrong positions.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineUnknownEntry(override val entryId: String,
                                        override val eventTime: Date,
                                        override val group: IncidentTimelineEntryGroup,
                                        override val type: IncidentTimelineEntryType,
                                        override val hidden: Boolean,
                                        override val actor: String?,
                                        override val title: String,
                                        override val lastEdit: IncidentTimelineEntryEdit?) :
    IncidentTimelineEntry() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineUnknownEntry> =
            object : Parcelable.Creator<IncidentTimelineUnknownEntry> {
                // hidden is restored from the int written as 1 or 0. The int before lastEdit
                // chooses between null (0) and parsing an edit (any other value).
                override fun createFromParcel(parcel: Parcel): IncidentTimelineUnknownEntry =
                    IncidentTimelineUnknownEntry(
                        parcel.readString()!!,
                        parcel.readSerializable() as Date,
                        IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                        IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<IncidentTimelineUnknownEntry?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryId)
        dest.writeSerializable(eventTime)
        group.writeToParcel(dest, flags)
        // type is stored by its constant name, which the reader resolves with valueOf.
        dest.writeString(type.name)
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeString(actor)
        dest.writeString(title)
        if (lastEdit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lastEdit.writeToParcel(dest, flags)
        }
    }
}
