/*
 * Holds one incident timeline entry that records an alert being associated, and converts it to and
 * from an Android Parcel. writeToParcel writes the fields in a fixed order, and the nested Creator
 * reads them back in that same order, so any change to one must be matched in the other. The
 * nested attributes class carries the alert's id, tiny id and message, is parcelled the same way,
 * and is appended last.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineAlertAssociatedEntry(
        override val entryId: String,
        override val eventTime: Date,
        override val group: IncidentTimelineEntryGroup,
        override val type: IncidentTimelineEntryType,
        override val hidden: Boolean,
        override val actor: String?,
        override val title: String,
        override val lastEdit: IncidentTimelineEntryEdit?,
        val attributes: IncidentTimelineAlertAssociatedEntryEventAttributes
) : IncidentTimelineEntry() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        // Date is written with Java serialization, and the reader casts the readSerializable
        // result back to Date.
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        // The enum is stored by its name, and the reader rebuilds it with valueOf, which throws
        // for a name that matches no constant.
        parcel.writeString(type.name)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)

        // A flag int comes before the optional edit: 0 means no edit bytes follow, and 1 means the
        // edit's own fields follow.
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }

        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class IncidentTimelineAlertAssociatedEntryEventAttributes(
            val alertId: String,
            val alertTinyId: String,
            val alertMessage: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(alertId)
            parcel.writeString(alertTinyId)
            parcel.writeString(alertMessage)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<IncidentTimelineAlertAssociatedEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel): IncidentTimelineAlertAssociatedEntryEventAttributes {
                return IncidentTimelineAlertAssociatedEntryEventAttributes(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IncidentTimelineAlertAssociatedEntryEventAttributes?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IncidentTimelineAlertAssociatedEntryEventAttributes> = Creator()
        }
    }

    class Creator : Parcelable.Creator<IncidentTimelineAlertAssociatedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineAlertAssociatedEntry {
            return IncidentTimelineAlertAssociatedEntry(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                    IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel),
                    IncidentTimelineAlertAssociatedEntryEventAttributes.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineAlertAssociatedEntry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineAlertAssociatedEntry> = Creator()
    }
}
