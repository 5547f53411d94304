/*
 * Models an incident timeline entry marking the end of a conference session, with its room name
 * and session id, and lets it pass through an Android Parcel. writeToParcel writes the fields in a
 * fixed sequence, and the CREATOR reads them back in exactly that sequence. Any field that is
 * added or reordered must change in both places together. The nested attributes parcel themselves
 * after the entry's own fields.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class IncidentTimelineConferenceSessionEndedEntry(
    override val entryId:String,
    override val eventTime:Date,
    override val group:IncidentTimelineEntryGroup,
    override val type:IncidentTimelineEntryType,
    override val hidden:Boolean,
    override val actor:String?,
    override val title:String,
    override val lastEdit:IncidentTimelineEntryEdit?,
    val attributes:IncidentTimelineConferenceSessionEndedEntryEventAttributes
):IncidentTimelineEntry(), Parcelable{


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        // Date goes through Java serialization and is cast back to Date on read.
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        // The enum is stored by name, so valueOf throws IllegalArgumentException if that name is
        // no longer a constant.
        parcel.writeString(type.name)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if(hidden) 1 else 0)
        // actor may be null, and writeString and readString carry that null through.
        parcel.writeString(actor)
        parcel.writeString(title)
        // presence flag for the optional lastEdit
        if(lastEdit==null) {
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        // Written last, so the creator reads the attributes last.
        attributes.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineConferenceSessionEndedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineConferenceSessionEndedEntry {
            // Arguments are read in constructor order, which matches the write order; fields
            // marked with !! throw NullPointerException if the parcel holds null there.
            return IncidentTimelineConferenceSessionEndedEntry(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                parcel.readInt()!=0,
                parcel.readString(),
                parcel.readString()!!,
                if(parcel.readInt()==0) null else IncidentTimelineEntryEdit.createFromParcel(parcel),
                IncidentTimelineConferenceSessionEndedEntryEventAttributes.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineConferenceSessionEndedEntry?> {
            return arrayOfNulls(size)
        }
    }

    data class IncidentTimelineConferenceSessionEndedEntryEventAttributes (
        val roomName:String,
        val sessionId: String
    ) : Parcelable{


        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The creator reads these two strings in this same order, roomName then sessionId.
            parcel.writeString(roomName)
            parcel.writeString(sessionId)

        }

        companion object CREATOR : Parcelable.Creator<IncidentTimelineConferenceSessionEndedEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel): IncidentTimelineConferenceSessionEndedEntryEventAttributes {
                return IncidentTimelineConferenceSessionEndedEntryEventAttributes(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IncidentTimelineConferenceSessionEndedEntryEventAttributes?> {
                return arrayOfNulls(size)
            }
        }

    }

}
