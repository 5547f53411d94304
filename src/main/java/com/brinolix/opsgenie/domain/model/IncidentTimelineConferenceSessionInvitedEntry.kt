/*
 * Records that a person was invited to a conference session, as one incident timeline entry that
 * Android can pass between components as a Parcelable. The entry's writeToParcel writes its fields
 * in a fixed order. Its CREATOR reads them back in that same order, so the two must change
 * together. The nested attributes write themselves into the same parcel after the entry's own
 * fields, and the outer creator reads them last.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineConferenceSessionInvitedEntry(
    override val entryId: String, override val eventTime: Date, override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineConferenceSessionInvitedEntryEventAttributes
) : IncidentTimelineEntry() {

    /**
     * Holds the session id and the invitee's id and name, which are parcelled as three strings in
     * that order.
     */
    data class IncidentTimelineConferenceSessionInvitedEntryEventAttributes(
        val sessionId: String,
        val inviteeId: String,
        val inviteeName: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sessionId)
            parcel.writeString((inviteeId))
            parcel.writeString(inviteeName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IncidentTimelineConferenceSessionInvitedEntryEventAttributes> =
                object : Parcelable.Creator<IncidentTimelineConferenceSessionInvitedEntryEventAttributes> {
                    // Reads the three strings in the order they were written; a null string throws
                    // here.
                    override fun createFromParcel(parcel: Parcel): IncidentTimelineConferenceSessionInvitedEntryEventAttributes {
                        return IncidentTimelineConferenceSessionInvitedEntryEventAttributes(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<IncidentTimelineConferenceSessionInvitedEntryEventAttributes?> {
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
        // The date is written as a Serializable, and the creator casts it back to Date.
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        // The type is stored by enum name, so valueOf throws on read if the constant was renamed
        // after the parcel was written.
        parcel.writeString(type.name)
        // The flag is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // A 0 or 1 marker comes before the optional edit so the reader knows whether to call the
        // edit creator. For example, a null edit writes only 0, and the reader turns that back
        // into null.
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
        val CREATOR: Parcelable.Creator<IncidentTimelineConferenceSessionInvitedEntry> =
            object : Parcelable.Creator<IncidentTimelineConferenceSessionInvitedEntry> {
                override fun createFromParcel(parcel: Parcel): IncidentTimelineConferenceSessionInvitedEntry {
                    // Arguments are read in exactly writeToParcel's order. Actor is the only
                    // string read without a non-null assertion.
                    return IncidentTimelineConferenceSessionInvitedEntry(
                        parcel.readString()!!,
                        parcel.readSerializable()!! as Date,
                        IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                        IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel),
                        IncidentTimelineConferenceSessionInvitedEntryEventAttributes.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<IncidentTimelineConferenceSessionInvitedEntry?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
