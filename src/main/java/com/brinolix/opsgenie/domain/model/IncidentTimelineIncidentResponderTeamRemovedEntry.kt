/*
 * Models a timeline entry recording teams removed as incident responders and converts it to and
 * from an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any change to one must be
 * mirrored in the other. The nested attributes type holds the removed teams and is written last,
 * as a count followed by each team.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentResponderTeamRemovedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineIncidentResponderTeamRemovedEntryEventAttributes
): IncidentTimelineEntry(), Parcelable {
    override fun describeContents(): Int {
        return 0;
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(entryId)
        // eventTime is stored through Java serialization, and the reader casts it back to Date.
        out.writeSerializable(eventTime)
        group.writeToParcel(out, flags)
        // The enum is stored by name; on read, valueOf throws if the name matches no constant.
        out.writeString(type.name)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (hidden) 1 else 0)
        // actor may be null and is read without a null check, whereas entryId and title are read
        // with !! and throw if null.
        out.writeString(actor)
        out.writeString(title)
        // A leading int marks whether lastEdit is present
        if (lastEdit == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            lastEdit.writeToParcel(out, flags)
        }
        attributes.writeToParcel(out, flags)
    }



    companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentResponderTeamRemovedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentResponderTeamRemovedEntry {
            return IncidentTimelineIncidentResponderTeamRemovedEntry(
              parcel.readString()!!,
              parcel.readSerializable() as Date,
              IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
              IncidentTimelineEntryType.valueOf(parcel.readString()!!),
              parcel.readInt() != 0,
              parcel.readString(),
              parcel.readString()!!,
                if (parcel.readInt() == 0) null else
                  IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel),
              IncidentTimelineIncidentResponderTeamRemovedEntryEventAttributes.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineIncidentResponderTeamRemovedEntry?> {
            return arrayOfNulls(size)
        }
    }

    data class IncidentTimelineIncidentResponderTeamRemovedEntryEventAttributes(
        val teams: List<IncidentTimelineEntryTeam>
    ): Parcelable {
        override fun describeContents(): Int {
            return 0;
        }


        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count goes first so the reader knows how many teams follow; an empty list writes
            // only 0.
            out.writeInt(teams.size)
            for (team in teams) {
                team.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentResponderTeamRemovedEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentResponderTeamRemovedEntryEventAttributes {
                val list = mutableListOf<IncidentTimelineEntryTeam>()
                // The range end is read once when the range is built, so the loop reads the count
                // and then exactly that many teams.
                for (i in 0 until parcel.readInt()) {
                    list.add(IncidentTimelineEntryTeam.CREATOR.createFromParcel(parcel))
                }
                return IncidentTimelineIncidentResponderTeamRemovedEntryEventAttributes(list)
            }

            override fun newArray(size: Int): Array<IncidentTimelineIncidentResponderTeamRemovedEntryEventAttributes?> {
                return arrayOfNulls(size)
            }
        }

    }
}
