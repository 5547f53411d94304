/*
 * A timeline entry that records an alert's disassociation: it carries the shared entry fields plus
 * the alert's id, tiny id and message, and can be passed through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order. Group, last edit and attributes are handed to their own write methods and creators. Any
 * change to the write order must be made in the reader too, or later fields are read from the
 * wrong positions.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineAlertDisassociatedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineAlertDisassociatedEntryEventAttributes
) : IncidentTimelineEntry(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        // The Date goes in as a Serializable, and the reader casts readSerializable back to Date.
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        // The enum is stored by its name, and valueOf on read throws IllegalArgumentException if
        // that name no longer exists.
        parcel.writeString(type.name)
        // The reader turns this int back into a Boolean, with any nonzero value read as true.
        parcel.writeInt(if (hidden) 1 else 0)
        // The actor may be null, and readString on the other side returns that null.
        parcel.writeString(actor)
        parcel.writeString(title)
        // A leading flag marks whether the optional edit follows
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The edit is written only after the flag, so the reader must check the flag before it
            // calls the edit creator.
            lastEdit.writeToParcel(parcel, flags)
        }
        attributes.writeToParcel(parcel, flags)
    }

    data class IncidentTimelineAlertDisassociatedEntryEventAttributes(
        val alertId: String,
        val alertTinyId: String,
        val alertMessage: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(alertId)
            parcel.writeString(alertTinyId)
            parcel.writeString(alertMessage)
        }

        companion object CREATOR : Parcelable.Creator<IncidentTimelineAlertDisassociatedEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel): IncidentTimelineAlertDisassociatedEntryEventAttributes {
                return IncidentTimelineAlertDisassociatedEntryEventAttributes(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IncidentTimelineAlertDisassociatedEntryEventAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineAlertDisassociatedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineAlertDisassociatedEntry {
            return IncidentTimelineAlertDisassociatedEntry(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel),
                IncidentTimelineAlertDisassociatedEntryEventAttributes.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineAlertDisassociatedEntry?> {
            return arrayOfNulls(size)
        }
    }
}
