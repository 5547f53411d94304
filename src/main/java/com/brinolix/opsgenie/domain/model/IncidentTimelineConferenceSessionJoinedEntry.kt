/*
 * Defines a timeline entry recording that a conference session was joined, and flattens it into an
 * Android Parcel and back. writeToParcel writes the fields in a fixed order and the CREATOR reads
 * them back in that same order. The group, lastEdit and nested attributes objects parcel
 * themselves. Any change to one side's order must be mirrored on the other.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class IncidentTimelineConferenceSessionJoinedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineConferenceSessionJoinedEntryEventAttributes
) : IncidentTimelineEntry() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        // The enum goes in by name, so on read valueOf throws if the name matches no constant.
        parcel.writeString(type.name)
        // The Boolean is stored as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // lastEdit may be null, so a 1/0 marker comes first and the reader only parses an edit
        // after a 1.
        lastEdit?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        attributes.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class IncidentTimelineConferenceSessionJoinedEntryEventAttributes(
        val sessionId: String
    ) : Parcelable {
        /**
         * sessionId is the only field, so the attributes take a single string in the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sessionId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IncidentTimelineConferenceSessionJoinedEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel): IncidentTimelineConferenceSessionJoinedEntryEventAttributes {
                return IncidentTimelineConferenceSessionJoinedEntryEventAttributes(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IncidentTimelineConferenceSessionJoinedEntryEventAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineConferenceSessionJoinedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineConferenceSessionJoinedEntry {
            // The arguments mirror the write order exactly; the required strings use !!, so a null
            // read there throws.
            return IncidentTimelineConferenceSessionJoinedEntry(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else IncidentTimelineEntryEdit.createFromParcel(parcel),
                IncidentTimelineConferenceSessionJoinedEntryEventAttributes.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineConferenceSessionJoinedEntry?> {
            return arrayOfNulls(size)
        }
    }

}
