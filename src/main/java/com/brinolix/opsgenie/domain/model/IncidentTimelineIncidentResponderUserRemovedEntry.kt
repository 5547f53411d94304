/*
 * Carries one incident timeline entry recording responder users being removed, and moves it
 * through an Android Parcel field by field. writeToParcel writes the shared entry fields, then an
 * optional edit behind a presence flag, then the nested attributes. The CREATOR reads them back in
 * exactly that order. The nested attributes class stores its user list as a count followed by each
 * user, and reads it back the same way. A change to field order on one side must be mirrored on
 * the other, or later reads pick up the wrong values.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentResponderUserRemovedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineIncidentResponderUserRemovedEntryEventAttributes,
) : IncidentTimelineEntry() {
    data class IncidentTimelineIncidentResponderUserRemovedEntryEventAttributes(
        val users: List<IncidentTimelineEntryUser>,
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IncidentTimelineIncidentResponderUserRemovedEntryEventAttributes> =
                object : Parcelable.Creator<IncidentTimelineIncidentResponderUserRemovedEntryEventAttributes> {
                    override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentResponderUserRemovedEntryEventAttributes {
                        return IncidentTimelineIncidentResponderUserRemovedEntryEventAttributes(
                            mutableListOf<IncidentTimelineEntryUser>().apply {
                                // The count written by writeToParcel decides how many users to
                                // read; a count of zero yields an empty list, so the list is never
                                // null.
                                repeat(parcel.readInt()) {
                                    add(IncidentTimelineEntryUser.CREATOR.createFromParcel(parcel))
                                }
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<IncidentTimelineIncidentResponderUserRemovedEntryEventAttributes?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                // Size goes first so createFromParcel knows how many user records follow; a list
                // of 3 users writes 3, then three user records.
                writeInt(users.size)
                users.forEach { it.writeToParcel(this, flags) }
            }
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineIncidentResponderUserRemovedEntry> =
            object : Parcelable.Creator<IncidentTimelineIncidentResponderUserRemovedEntry> {
                override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentResponderUserRemovedEntry {
                    // Reads must follow writeToParcel's order: id, time, group, type name, hidden
                    // flag, actor, title, edit flag and edit, then attributes.
                    return IncidentTimelineIncidentResponderUserRemovedEntry(
                        entryId = parcel.readString()!!,
                        eventTime = parcel.readSerializable() as Date,
                        group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                        type = IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                        hidden = parcel.readInt() != 0,
                        actor = parcel.readString(),
                        title = parcel.readString()!!,
                        lastEdit = when (parcel.readInt()) {
                            // A zero flag means writeToParcel had no edit, so no edit record
                            // follows in the parcel.
                            0 -> null
                            else -> IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel)
                        },
                        attributes = IncidentTimelineIncidentResponderUserRemovedEntryEventAttributes.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<IncidentTimelineIncidentResponderUserRemovedEntry?> = arrayOfNulls(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        // The boolean is stored as 1 or 0 and read back as != 0.
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            // The 1 flag tells the reader that an edit record follows.
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
