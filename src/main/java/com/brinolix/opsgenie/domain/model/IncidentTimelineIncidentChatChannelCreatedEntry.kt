/*
 * Models a timeline entry recording that a chat channel was created for an incident, made
 * Parcelable so it can be passed between components. Its fields are written and read in one fixed
 * order that both sides must keep. Unlike the inline attributes of other entries, its chat channel
 * attributes go through writeParcelable and readParcelable.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentChatChannelCreatedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineChatChannelAttributes,
) : IncidentTimelineEntry(), Parcelable {

    /**
     * Must mirror writeToParcel field for field, since Parcel data carries no field names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
        IncidentTimelineEntryType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel)
        },
        parcel.readParcelable(IncidentTimelineIncidentChatChannelCreatedEntry::class.java.classLoader)!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // A 0/1 flag precedes lastEdit so that the reader knows whether an edit follows.
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name before the data, which is why the constructor
        // reads this field with readParcelable rather than a CREATOR.
        parcel.writeParcelable(attributes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<IncidentTimelineIncidentChatChannelCreatedEntry> {
                override fun createFromParcel(parcel: Parcel) =
                    IncidentTimelineIncidentChatChannelCreatedEntry(parcel)

                override fun newArray(size: Int) =
                    arrayOfNulls<IncidentTimelineIncidentChatChannelCreatedEntry>(size)
            }
    }
}
