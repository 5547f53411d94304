/*
 * Holds a timeline entry for one incident chat message, made of the shared entry fields plus a
 * nested attributes object with the message text and chat type. The outer entry and its attributes
 * both flatten to a Parcel in a fixed field order, and each CREATOR reads the fields back in that
 * same order. The attributes are written inline through their own writeToParcel, with no class
 * header, and read back with the nested CREATOR. This keeps their concrete type fixed to the
 * nested class. Both enums travel as their constant names and are restored with valueOf.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class IncidentTimelineIncidentChatMessageEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineIncidentChatMessageEntryEventAttributes
) : IncidentTimelineEntry() {
    /**
     * The chat message payload, parcelled on its own so the outer entry can embed it in the same
     * Parcel.
     */
    data class IncidentTimelineIncidentChatMessageEntryEventAttributes(
        val message: String,
        val chatType: IncidentChatType
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(message)
                // The constant name is written so valueOf can restore it; a name the reader's enum
                // lacks makes valueOf throw IllegalArgumentException.
                writeString(chatType.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentChatMessageEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentChatMessageEntryEventAttributes {
                return IncidentTimelineIncidentChatMessageEntryEventAttributes(
                    message = parcel.readString()!!,
                    chatType = IncidentChatType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<IncidentTimelineIncidentChatMessageEntryEventAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The order here is a contract with CREATOR.createFromParcel below; adding or moving a field
     * means changing both together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // 0 means no edit follows; 1 means the edit's own fields come next, matching the check in
        // createFromParcel.
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        // No class header is written, so the reader must know the type and call the nested
        // createFromParcel directly.
        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentChatMessageEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentChatMessageEntry {
            // Reads consume values sequentially, so this must follow writeToParcel exactly;
            // reordering would misalign every later field.
            return IncidentTimelineIncidentChatMessageEntry(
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
                attributes = IncidentTimelineIncidentChatMessageEntryEventAttributes.createFromParcel(parcel)

            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineIncidentChatMessageEntry?> {
            return arrayOfNulls(size)
        }
    }
}
