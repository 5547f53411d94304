/*
 * Holds a timeline entry for an edited incident description, with the old and new text, and copies
 * it into and out of an Android Parcel. The shared entry fields are written in the same order as
 * for the other entry types, and the nested attributes object is appended last. Both the writer
 * and the reader must keep the attributes after the optional edit block.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentDescriptionEditedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineIncidentDescriptionEditedEntryEventAttributes
) : IncidentTimelineEntry(), Parcelable {

    /**
     * Pairs the description text before and after the edit; it parcels oldDescription and then
     * newDescription, and the reader takes them back in that order.
     */
    data class IncidentTimelineIncidentDescriptionEditedEntryEventAttributes(
        val oldDescription: String,
        val newDescription: String
    ) :
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(oldDescription)
            parcel.writeString(newDescription)
        }

        companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentDescriptionEditedEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentDescriptionEditedEntryEventAttributes {
                // Both descriptions are read with !!, so this throws if a null was written for
                // either one.
                return IncidentTimelineIncidentDescriptionEditedEntryEventAttributes(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IncidentTimelineIncidentDescriptionEditedEntryEventAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        // Written as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // The 0/1 flag tells the reader whether edit data follows, which keeps the reads after it
        // aligned.
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        // The attributes must stay after the edit block; moving this write without moving the
        // matching read in createFromParcel would hand the description strings to the wrong
        // fields.
        attributes.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentDescriptionEditedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentDescriptionEditedEntry {
            // Reads mirror writeToParcel step for step: eventTime comes back through
            // readSerializable and a cast to Date, and type through valueOf on the stored name.
            return IncidentTimelineIncidentDescriptionEditedEntry(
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
                IncidentTimelineIncidentDescriptionEditedEntryEventAttributes.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineIncidentDescriptionEditedEntry?> {
            return arrayOfNulls(size)
        }
    }
}
