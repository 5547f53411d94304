/*
 * Models one incident timeline entry for an outgoing integration action and writes it to and from
 * an Android Parcel by hand. writeToParcel writes the shared entry fields, then the nested group,
 * an optional last edit and the attributes. Creator.createFromParcel reads them back in exactly
 * that order, so the two methods must change together. Nested values use their own writeToParcel
 * and CREATOR. The static CREATOR field is what Android looks up to rebuild instances.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineOutgoingIntegrationActionEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineOutgoingIntegrationActionEntryEventAttributes
) : IncidentTimelineEntry() {


    /**
     * Holds the outcome of the action. failReason may be null, but action and integrationType are
     * read back with !!, so writing null for either makes unparcelling throw.
     */
    data class IncidentTimelineOutgoingIntegrationActionEntryEventAttributes(
        val failed: Boolean,
        val failReason: String?,
        val action: String,
        val integrationType: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are stored as ints: true is written as 1, and any nonzero value reads back
            // as true.
            parcel.writeInt(if (failed) 1 else 0)
            parcel.writeString(failReason)
            parcel.writeString(action)
            parcel.writeString(integrationType)
        }

        class Creator : Parcelable.Creator<IncidentTimelineOutgoingIntegrationActionEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel): IncidentTimelineOutgoingIntegrationActionEntryEventAttributes =
                IncidentTimelineOutgoingIntegrationActionEntryEventAttributes(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<IncidentTimelineOutgoingIntegrationActionEntryEventAttributes?> =
                arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IncidentTimelineOutgoingIntegrationActionEntryEventAttributes> = Creator()
        }
    }

    class Creator : Parcelable.Creator<IncidentTimelineOutgoingIntegrationActionEntry> {
        override fun createFromParcel(
            parcel: Parcel
        ): IncidentTimelineOutgoingIntegrationActionEntry {
            val entryId = parcel.readString()!!
            // The Date is written with writeSerializable, so it is read back the same way and then
            // cast.
            val eventTime = parcel.readSerializable()!! as Date
            val group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel)
            // The enum is stored by its name, and a name with no matching constant makes valueOf
            // throw.
            val type = IncidentTimelineEntryType.valueOf(parcel.readString()!!)
            val hidden = parcel.readInt() != 0
            val actor = parcel.readString()
            val title = parcel.readString()!!
            var lastEdit: IncidentTimelineEntryEdit? = null
            // A 0/1 marker is written before lastEdit to say whether its fields follow. With 0,
            // nothing more is read here and lastEdit stays null.
            val lastEditNotNull = parcel.readInt() != 0
            if (lastEditNotNull) {
                lastEdit = IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel)
            }
            val attribute =
                IncidentTimelineOutgoingIntegrationActionEntryEventAttributes.CREATOR.createFromParcel(
                    parcel
                )
            return IncidentTimelineOutgoingIntegrationActionEntry(
                entryId,
                eventTime,
                group,
                type,
                hidden,
                actor,
                title,
                lastEdit,
                attribute
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineOutgoingIntegrationActionEntry?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        // Writing the name instead of the ordinal means reordering the enum constants does not
        // change what is read back.
        parcel.writeString(type.name)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit!!.writeToParcel(parcel, flags)
        }
        // The attributes are written last, matching the final read in Creator.
        attributes.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineOutgoingIntegrationActionEntry> = Creator()
    }
}
