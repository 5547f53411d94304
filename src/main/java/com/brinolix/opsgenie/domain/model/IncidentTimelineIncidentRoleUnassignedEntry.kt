/*
 * Holds one incident timeline entry about a role and an affected user, and lets it be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel writes the shared entry fields in a
 * fixed order, then hands the same parcel to the group, the optional last edit and the nested
 * attributes. The private Parcel constructor reads everything back in that same order, so any
 * change to one side must be mirrored in the other.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date

data class IncidentTimelineIncidentRoleUnassignedEntry(
        override val entryId: String,
        override val eventTime: Date,
        override val group: IncidentTimelineEntryGroup,
        override val type: IncidentTimelineEntryType,
        override val hidden: Boolean,
        override val actor: String?,
        override val title: String,
        override val lastEdit: IncidentTimelineEntryEdit?,
        val attributes: IncidentTimelineIncidentRoleUnassignedEntryEventAttributes
) : IncidentTimelineEntry(), Parcelable {

    data class IncidentTimelineIncidentRoleUnassignedEntryEventAttributes(
        val roleId: String,
        val roleName: String,
        val affectedUserId: String,
        val affectedUserName: String
    ) : Parcelable {
        /**
         * Reads the four strings in the order writeToParcel writes them; a null string in the
         * parcel throws on the !! check.
         */
        constructor(`in`: Parcel):this(
            `in`.readString()!!,`in`.readString()!!,`in`.readString()!!,`in`.readString()!!
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(roleId)
            dest.writeString(roleName)
            dest.writeString(affectedUserId)
            dest.writeString(affectedUserName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IncidentTimelineIncidentRoleUnassignedEntryEventAttributes> = object :
                Parcelable.Creator<IncidentTimelineIncidentRoleUnassignedEntryEventAttributes> {
                override fun createFromParcel(`in`: Parcel): IncidentTimelineIncidentRoleUnassignedEntryEventAttributes = IncidentTimelineIncidentRoleUnassignedEntryEventAttributes(
                    `in`
                )

                override fun newArray(size: Int): Array<IncidentTimelineIncidentRoleUnassignedEntryEventAttributes?> = Array(size){null}
            }
        }
    }

    /**
     * Each read must match the write order in writeToParcel, or values land in the wrong fields.
     * The type is rebuilt from its enum name, so an unknown name makes valueOf throw.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readString()!!,
        `in`.readSerializable() as Date,
        IncidentTimelineEntryGroup.CREATOR.createFromParcel(`in`),
        IncidentTimelineEntryType.valueOf(`in`.readString()!!),
        `in`.readInt() != 0,
        `in`.readString(),
        `in`.readString()!!,
        if (`in`.readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(
            `in`
        ),
        IncidentTimelineIncidentRoleUnassignedEntryEventAttributes.CREATOR.createFromParcel(`in`)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryId)
        // The Date goes through Java serialization, and the constructor casts it back with
        // readSerializable.
        dest.writeSerializable(eventTime as Serializable)
        group.writeToParcel(dest, flags)
        dest.writeString(type.name)
        // Stored as 1 or 0; on reading, any non-zero value counts as true.
        dest.writeInt(if (hidden) 1 else 0)
        // actor may be null and is read back without a check, whereas title is forced non-null
        // when read.
        dest.writeString(actor)
        dest.writeString(title)
        if (lastEdit == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            lastEdit.writeToParcel(dest, flags)
        }
        attributes.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineIncidentRoleUnassignedEntry> = object :
            Parcelable.Creator<IncidentTimelineIncidentRoleUnassignedEntry> {
            override fun createFromParcel(`in`: Parcel): IncidentTimelineIncidentRoleUnassignedEntry =
                IncidentTimelineIncidentRoleUnassignedEntry(`in`)

            override fun newArray(size: Int): Array<IncidentTimelineIncidentRoleUnassignedEntry?> = Array(size){null}
        }

    }
}
