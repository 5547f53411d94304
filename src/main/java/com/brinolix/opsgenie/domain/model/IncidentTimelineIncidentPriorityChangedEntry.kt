/*
 * Holds the timeline entry for an incident priority change, which adds an old and a new priority
 * to the common entry fields, and flattens it to and from an Android Parcel. The outer writer
 * emits the shared fields and then appends the nested attributes. The outer Creator reads them
 * back in that same sequence and hands the tail of the parcel to the attributes' CREATOR.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class IncidentTimelineIncidentPriorityChangedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineIncidentPriorityChangedEntryEventAttributes
) : IncidentTimelineEntry(), Parcelable {

    /**
     * The field order here is the wire format. Any added field must be written and read at the
     * same position in Creator.createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // A 0 flag alone stands for null; a 1 flag is followed by the edit's own fields.
        if (lastEdit == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        // Attributes come last, after the optional edit, so they are read only once the presence
        // flag and any edit have been consumed.
        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    data class IncidentTimelineIncidentPriorityChangedEntryEventAttributes(
        val oldPriority: Priority,
        val newPriority: Priority
    ): Parcelable {

        /**
         * Old priority precedes new, and the reader relies on this order, so swapping either side
         * silently swaps the two values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            oldPriority.writeToParcel(parcel, flags)
            newPriority.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        class Creator :
            Parcelable.Creator<IncidentTimelineIncidentPriorityChangedEntryEventAttributes> {
            /**
             * The writer uses Priority.writeToParcel, while this reads through the creator
             * returned by parcelableCreator, so both must agree on Priority's layout.
             */
            override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentPriorityChangedEntryEventAttributes =
                IncidentTimelineIncidentPriorityChangedEntryEventAttributes(
                    parcelableCreator<Priority>().createFromParcel(parcel),
                    parcelableCreator<Priority>().createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<IncidentTimelineIncidentPriorityChangedEntryEventAttributes?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IncidentTimelineIncidentPriorityChangedEntryEventAttributes> = Creator()
        }
    }

    class Creator : Parcelable.Creator<IncidentTimelineIncidentPriorityChangedEntry> {
        /**
         * entryId and title are read with !!, so a null at either position throws rather than
         * yielding an entry.
         */
        override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentPriorityChangedEntry =
            IncidentTimelineIncidentPriorityChangedEntry(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                // a leading 0 marks a missing last edit
                parcel.readInt().let { if (it == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel) },
                IncidentTimelineIncidentPriorityChangedEntryEventAttributes.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<IncidentTimelineIncidentPriorityChangedEntry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineIncidentPriorityChangedEntry> = Creator()
    }
}
