/*
 * Holds one incident timeline entry made of the shared entry fields plus chat channel attributes,
 * and moves it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order, because a Parcel has no field names, only a read position.
 * Nullable lastEdit is preceded by a presence int, and attributes travel with a class header that
 * is resolved through a class loader on read.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class IncidentTimelineIncidentChatChannelUnlinkedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineChatChannelAttributes
): IncidentTimelineEntry()  {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        // Stored as an int; any nonzero value reads back as true, so 1 → true and 0 → false.
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // The 0/1 marker tells createFromParcel whether edit data follows, because a null object
        // cannot be written inline.
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name before the content, which is why the reader needs
        // readParcelable with a class loader here.
        parcel.writeParcelable(attributes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentChatChannelUnlinkedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentChatChannelUnlinkedEntry {
            // Each read consumes the next value, so this order mirrors writeToParcel; an
            // unexpected null triggers !!, and an unknown type name makes valueOf throw.
            return IncidentTimelineIncidentChatChannelUnlinkedEntry(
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
                    IncidentTimelineEntryEdit.createFromParcel(parcel)
                },
                attributes = parcel.readParcelable(IncidentTimelineIncidentChatChannelUnlinkedEntry::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineIncidentChatChannelUnlinkedEntry?> {
            return arrayOfNulls(size)
        }
    }
}
