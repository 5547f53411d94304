/*
 * Models an incident timeline entry for a stakeholders update, and lets it pass through an Android
 * Parcel. It holds the fields shared by timeline entries plus a nested pair of message and
 * description attributes. writeToParcel emits each field in a fixed sequence, and the companion
 * CREATOR reads them back in exactly that sequence, so the two must always change together. A
 * nullable field is handled either directly by writeString/readString or, for lastEdit, by a
 * leading presence flag. The nested attributes type follows the same write/read pairing.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineStakeholdersUpdatedEntry(override val entryId: String,
                                                     override val eventTime: Date,
                                                     override val group: IncidentTimelineEntryGroup,
                                                     override val type: IncidentTimelineEntryType,
                                                     override val hidden: Boolean,
                                                     override val actor: String?,
                                                     override val title: String,
                                                     override val lastEdit: IncidentTimelineEntryEdit?,
                                                     val attributes: IncidentTimelineStakeholdersUpdatedEntryEventAttributes
) :
    IncidentTimelineEntry() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineStakeholdersUpdatedEntry> =
            object : Parcelable.Creator<IncidentTimelineStakeholdersUpdatedEntry> {
                // Reads the fields in the order writeToParcel wrote them. The !! on entryId and
                // title assumes they were written non-null, while actor is read as-is and may be
                // null. type is rebuilt from its constant name, so valueOf throws if the parcel
                // holds a name that is not a current constant.
                override fun createFromParcel(parcel: Parcel): IncidentTimelineStakeholdersUpdatedEntry =
                    IncidentTimelineStakeholdersUpdatedEntry(
                        parcel.readString()!!,
                        parcel.readSerializable() as Date,
                        IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                        IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel),
                        IncidentTimelineStakeholdersUpdatedEntryEventAttributes.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<IncidentTimelineStakeholdersUpdatedEntry?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryId)
        dest.writeSerializable(eventTime)
        group.writeToParcel(dest, flags)
        dest.writeString(type.name)
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeString(actor)
        dest.writeString(title)
        // A 0/1 marker comes before lastEdit so the reader knows whether an edit follows. For
        // example, marker 0 makes the reader produce null and read nothing more for this field,
        // while marker 1 means the edit's own fields come next.
        if (lastEdit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lastEdit.writeToParcel(dest, flags)
        }
        // The attributes go last because createFromParcel reads them after lastEdit.
        attributes.writeToParcel(dest, flags)
    }

    /**
     * Holds the attributes specific to a stakeholders update. Both strings are written and read in
     * the order message, then description, and the reader asserts each is non-null.
     */
    data class IncidentTimelineStakeholdersUpdatedEntryEventAttributes(
        val message: String,
        val description: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IncidentTimelineStakeholdersUpdatedEntryEventAttributes> =
                object : Parcelable.Creator<IncidentTimelineStakeholdersUpdatedEntryEventAttributes> {
                    override fun createFromParcel(parcel: Parcel): IncidentTimelineStakeholdersUpdatedEntryEventAttributes =
                        IncidentTimelineStakeholdersUpdatedEntryEventAttributes(
                            parcel.readString()!!,
                            parcel.readString()!!
                        )

                    override fun newArray(size: Int): Array<IncidentTimelineStakeholdersUpdatedEntryEventAttributes?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
            dest.writeString(description)
        }
    }
}
