/*
 * Defines a timeline entry for a responder alert's priority change, with hand-written Parcelable
 * code so the entry and its nested attributes can be written to and rebuilt from an Android
 * Parcel. Each writeToParcel writes fields in a fixed order, and the matching
 * CREATOR.createFromParcel reads them back in exactly that order. The outer entry writes its
 * attributes last, so the nested creator reads the end of the entry's data. Adding or reordering a
 * field means changing both sides together.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class IncidentTimelineResponderAlertPriorityChangedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineResponderAlertPriorityChangedEntryEventAttributes
) : IncidentTimelineEntry() {

    data class IncidentTimelineResponderAlertPriorityChangedEntryEventAttributes(
        val alertId: String,
        val alertTinyId: String,
        val alertMessage: String,
        val oldPriority: Priority,
        val newPriority: Priority,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(alertId)
            parcel.writeString(alertTinyId)
            parcel.writeString(alertMessage)
            oldPriority.writeToParcel(parcel, flags)
            newPriority.writeToParcel(parcel, flags)
        }

        companion object CREATOR :
            Parcelable.Creator<IncidentTimelineResponderAlertPriorityChangedEntryEventAttributes> {
            /**
             * Each string is asserted non-null with !!, so a null in any of these slots throws.
             * Both priorities are read through the creator that parcelableCreator returns for
             * Priority, which must match what Priority.writeToParcel wrote.
             */
            override fun createFromParcel(parcel: Parcel) =
                IncidentTimelineResponderAlertPriorityChangedEntryEventAttributes(
                    alertId = parcel.readString()!!,
                    alertTinyId = parcel.readString()!!,
                    alertMessage = parcel.readString()!!,
                    oldPriority = parcelableCreator<Priority>().createFromParcel(parcel),
                    newPriority = parcelableCreator<Priority>().createFromParcel(parcel)
                )

            override fun newArray(size: Int) = arrayOfNulls<IncidentTimelineResponderAlertPriorityChangedEntryEventAttributes?>(size)
        }
    }

    companion object CREATOR :
        Parcelable.Creator<IncidentTimelineResponderAlertPriorityChangedEntry> {
        /**
         * eventTime comes back through Java serialization and is cast to Date. actor is the only
         * string read without !!, so a null written for it is read back as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            IncidentTimelineResponderAlertPriorityChangedEntry(
                entryId = parcel.readString()!!,
                eventTime = parcel.readSerializable() as Date,
                group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                type = IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                hidden = parcel.readInt() != 0,
                actor = parcel.readString(),
                title = parcel.readString()!!,
                lastEdit = if (parcel.readInt() == 0) {
                    null
                } else {
                    IncidentTimelineEntryEdit.createFromParcel(parcel)
                },
                attributes = IncidentTimelineResponderAlertPriorityChangedEntryEventAttributes.createFromParcel(
                    parcel
                )
            )

        override fun newArray(size: Int) = arrayOfNulls<IncidentTimelineResponderAlertPriorityChangedEntry?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // A marker int tells the reader whether a lastEdit follows
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        // Must stay last, since the reader builds attributes only after lastEdit.
        attributes.writeToParcel(parcel, flags)
    }
}
