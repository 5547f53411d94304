/*
 * Carries one incident timeline entry recording a role assignment, together with a nested record
 * holding the role and the affected user, and lets both move through an Android Parcel.
 * writeToParcel and the CREATOR companions form a matched pair: each field is written in a fixed
 * order and read back in that same order, with no field tags. Reordering, adding or removing a
 * field on only one side shifts every later read.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentRoleAssignedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,

    val attributes: IncidentTimelineIncidentRoleAssignedEntryEventAttributes
) : IncidentTimelineEntry() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        // The Date goes in as a Serializable and comes back through a cast to Date.
        parcel.writeSerializable(eventTime)
        // The group writes its fields inline, with no presence flag, so it cannot be null and is
        // rebuilt by its own CREATOR at this same position.
        group.writeToParcel(parcel, flags)
        // The type is stored by enum constant name, so valueOf throws IllegalArgumentException if
        // the read name matches no constant.
        parcel.writeString(type.name)
        // The Boolean becomes 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (hidden) 1 else 0)
        // actor may be null and reads back as null, whereas a null title would fail the !! on
        // read.
        parcel.writeString(actor)
        parcel.writeString(title)

        // Presence flag, followed by the edit itself when there is one
        if (lastEdit != null) {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // The attributes are written last and are read last by the CREATOR.
        attributes.writeToParcel(parcel, flags)
    }

    data class IncidentTimelineIncidentRoleAssignedEntryEventAttributes(
        val roleId: String,
        val roleName: String,
        val affectedUserId: String,
        val affectedUserName: String
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(roleId)
            parcel.writeString(roleName)
            parcel.writeString(affectedUserId)
            parcel.writeString(affectedUserName)
        }

        companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentRoleAssignedEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentRoleAssignedEntryEventAttributes {
                // The four strings are read in the order they were written, and any null among
                // them fails with a NullPointerException.
                return IncidentTimelineIncidentRoleAssignedEntryEventAttributes(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IncidentTimelineIncidentRoleAssignedEntryEventAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<IncidentTimelineIncidentRoleAssignedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentRoleAssignedEntry {
            return IncidentTimelineIncidentRoleAssignedEntry(
                entryId = parcel.readString()!!,
                eventTime = parcel.readSerializable() as Date,
                group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                type = IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                hidden = parcel.readInt() != 0,
                actor = parcel.readString(),
                title = parcel.readString()!!,
                lastEdit = parcel.readInt()
                    .let { if (it == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel) },
                attributes = IncidentTimelineIncidentRoleAssignedEntryEventAttributes.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineIncidentRoleAssignedEntry?> {
            return arrayOfNulls(size)
        }
    }
}
