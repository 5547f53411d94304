/*
 * Describes an incident timeline event in which responder teams were added, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * CREATOR reads them back in exactly that order, so any field added or reordered must change in
 * both places. The team list lives in a nested attributes class whose parcel code Parcelize
 * generates.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

data class IncidentTimelineIncidentResponderTeamAddedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineIncidentResponderTeamAddedEntryEventAttributes
) : IncidentTimelineEntry(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineIncidentResponderTeamAddedEntry> =
            object : Parcelable.Creator<IncidentTimelineIncidentResponderTeamAddedEntry> {
                override fun createFromParcel(source: Parcel): IncidentTimelineIncidentResponderTeamAddedEntry {
                    return IncidentTimelineIncidentResponderTeamAddedEntry(
                        entryId = source.readString()!!,
                        eventTime = source.readSerializable() as Date,
                        group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(source),
                        type = IncidentTimelineEntryType.valueOf(source.readString()!!),
                        hidden = source.readInt() != 0,
                        actor = source.readString(),
                        title = source.readString()!!,
                        lastEdit = if (source.readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(
                            source
                        ),
                        attributes = parcelableCreator<IncidentTimelineIncidentResponderTeamAddedEntryEventAttributes>().createFromParcel(
                            source
                        )
                    )
                }

                override fun newArray(size: Int): Array<IncidentTimelineIncidentResponderTeamAddedEntry?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * 0 reports that no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryId)
        dest.writeSerializable(eventTime)
        group.writeToParcel(dest, flags)
        dest.writeString(type.name)
        // Booleans go in as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt((if (hidden) 1 else 0))
        dest.writeString(actor)
        dest.writeString(title)
        // The flag is written before the optional object so the reader knows whether to consume
        // one.
        if (lastEdit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lastEdit.writeToParcel(dest, flags)
        }
        attributes.writeToParcel(dest, flags)
    }

    @Parcelize
    data class IncidentTimelineIncidentResponderTeamAddedEntryEventAttributes(
        val teams: List<IncidentTimelineEntryTeam>
    ) : Parcelable
}
