/*
 * Models a timeline entry that records services being removed from an incident, and lets it cross
 * process or bundle boundaries as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because a Parcel is read back positionally. The nested
 * attributes class carries the removed services as string pairs and encodes them as a count
 * followed by one serialized pair per element. Its CREATOR is called directly from the outer
 * constructor.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineImpactedServiceRemovedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineImpactedServiceRemovedEntryEventAttributes
) : IncidentTimelineEntry(), Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later read onto the wrong data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
        IncidentTimelineEntryType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) { null } else {
            // lastEdit is read only when the preceding int flag is nonzero, matching the
            // 0-for-null, 1-then-edit encoding in writeToParcel.
            IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel)
        },
        IncidentTimelineImpactedServiceRemovedEntryEventAttributes.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        // The enum is stored by name so that valueOf can restore it. A name not present in
        // IncidentTimelineEntryType makes valueOf throw when reading.
        parcel.writeString(type.name)
        // Encodes hidden as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        // The attributes are written inline with no class tag, so the reader must call the nested
        // CREATOR directly instead of readParcelable.
        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<IncidentTimelineImpactedServiceRemovedEntry> {
                override fun createFromParcel(parcel: Parcel) =
                    IncidentTimelineImpactedServiceRemovedEntry(parcel)

                override fun newArray(size: Int) =
                    arrayOfNulls<IncidentTimelineImpactedServiceRemovedEntry>(size)
            }
    }

    @Suppress("UNCHECKED_CAST")
    data class IncidentTimelineImpactedServiceRemovedEntryEventAttributes(
        val listOfServiceIdNamePair: List<Pair<String, String>>
    ): Parcelable {
        /**
         * Reads a count and then that many serialized pairs. For example, a count of 2 yields a
         * two-element list, and a count of 0 yields an empty list.
         */
        constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { parcel.readSerializable() as Pair<String, String> }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size prefix tells the reader how many serialized pairs follow.
            parcel.writeInt(listOfServiceIdNamePair.size)
            listOfServiceIdNamePair.forEach { pair ->
                parcel.writeSerializable(pair)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<IncidentTimelineImpactedServiceRemovedEntryEventAttributes> {
                    override fun createFromParcel(parcel: Parcel) =
                        IncidentTimelineImpactedServiceRemovedEntryEventAttributes(parcel)

                    override fun newArray(size: Int) =
                        arrayOfNulls<IncidentTimelineImpactedServiceRemovedEntryEventAttributes>(size)
                }
        }
    }
}
