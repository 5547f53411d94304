/*
 * Holds one custom incident-action timeline entry and flattens it to and from an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order (id, time,
 * group, type, hidden, actor, title, then an optional edit), because a Parcel is read back by
 * position and carries no field names.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineCustomIncidentActionEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?
) : IncidentTimelineEntry() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here has a matching read at the same position in createFromParcel, so adding or
     * reordering a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)

        // The group writes its constant name as one string, which
        // IncidentTimelineEntryGroup.CREATOR reads back with valueOf.
        group.writeToParcel(parcel, flags)

        parcel.writeString(type.name)

        parcel.writeInt(if (hidden) 1 else 0)

        parcel.writeString(actor)

        parcel.writeString(title)

        // A leading flag marks whether an edit follows
        lastEdit?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineCustomIncidentActionEntry> {

        override fun createFromParcel(parcel: Parcel): IncidentTimelineCustomIncidentActionEntry {
            // Non-null strings are forced with !!, so a parcel holding null for entryId, type or
            // title throws instead of building an entry.
            return IncidentTimelineCustomIncidentActionEntry(
                entryId = parcel.readString()!!,
                eventTime = parcel.readSerializable() as Date,
                group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                type = IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                hidden = parcel.readInt() != 0,
                actor = parcel.readString(),
                title = parcel.readString()!!,
                lastEdit = if (parcel.readInt() != 0) IncidentTimelineEntryEdit.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineCustomIncidentActionEntry?> {
            return Array(size) { null }
        }
    }
}
