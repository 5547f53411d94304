/*
 * Defines the timeline entry that records users added as incident responders, and lets it pass
 * through Android Parcels. writeToParcel writes the shared entry fields in a fixed order, then an
 * optional edit behind a 0/1 flag, then the nested attributes, which write a count followed by
 * each user. Each CREATOR reads the values back in exactly that order, so a change to one side's
 * sequence must be made on the other too, or every later field is read from the wrong bytes.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentResponderUserAddedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineIncidentResponderUserAddedEntryEventAttributes
) : IncidentTimelineEntry() {

    /**
     * Holds the added users and parcels them as a length prefix followed by each user's own parcel
     * form.
     */
    data class IncidentTimelineIncidentResponderUserAddedEntryEventAttributes(
        val users: List<IncidentTimelineEntryUser>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size goes first so the reader knows how many users follow; an empty list writes
            // only 0 and reads back as an empty list.
            val listSize = users.size
            parcel.writeInt(listSize)
            for (i in 0 until listSize) {
                users[i].writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IncidentTimelineIncidentResponderUserAddedEntryEventAttributes> =
                object : Parcelable.Creator<IncidentTimelineIncidentResponderUserAddedEntryEventAttributes> {
                    override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentResponderUserAddedEntryEventAttributes {
                        return IncidentTimelineIncidentResponderUserAddedEntryEventAttributes(
                            parcel.readInt().run {
                                // The count read back presizes the list; adding at index i
                                // appends, because i rises from 0 in step with the list's length.
                                val newArray = ArrayList<IncidentTimelineEntryUser>(this)
                                for (i in 0 until this) {
                                    newArray.add(i, IncidentTimelineEntryUser.CREATOR.createFromParcel(parcel))
                                }
                                newArray
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<IncidentTimelineIncidentResponderUserAddedEntryEventAttributes?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        // The Date is written as a Serializable, so the reader has to cast readSerializable back
        // to Date.
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        // The enum travels by constant name; valueOf on the reading side throws if the name
        // matches no constant.
        parcel.writeString(type.name)
        // The Boolean is stored as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // A presence flag: 0 means no edit follows, and 1 means the edit's own fields come next.
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        attributes.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineIncidentResponderUserAddedEntry> =
            object : Parcelable.Creator<IncidentTimelineIncidentResponderUserAddedEntry> {
                override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentResponderUserAddedEntry {
                    return IncidentTimelineIncidentResponderUserAddedEntry(
                        entryId = parcel.readString()!!,
                        eventTime = parcel.readSerializable() as Date,
                        group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                        type = parcel.readString().run {
                            IncidentTimelineEntryType.valueOf(this!!)
                        },
                        hidden = parcel.readInt() != 0,
                        actor = parcel.readString(),
                        title = parcel.readString()!!,
                        lastEdit = if (parcel.readInt() == 0) {
                            null
                        } else {
                            IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel)
                        },
                        attributes = IncidentTimelineIncidentResponderUserAddedEntryEventAttributes.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<IncidentTimelineIncidentResponderUserAddedEntry?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
