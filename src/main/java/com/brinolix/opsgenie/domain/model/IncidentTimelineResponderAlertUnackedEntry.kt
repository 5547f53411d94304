/*
 * Carries a timeline entry for an unacknowledged responder alert, with the alert's id, tiny id and
 * message, and makes it Parcelable. Each private Parcel constructor reads fields in exactly the
 * order its writeToParcel writes them. CREATOR is how the platform rebuilds instances, and the
 * nested attributes are written inline after the outer fields.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class IncidentTimelineResponderAlertUnackedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineResponderAlertUnackedEntryEventAttributes
) : IncidentTimelineEntry() {
    data class IncidentTimelineResponderAlertUnackedEntryEventAttributes(
        val alertId: String,
        val alertTinyId: String,
        val alertMessage: String
    ) : Parcelable {
        /**
         * Any null string here fails the !! with a NullPointerException, since all three fields
         * are non-null.
         */
        private constructor(parcel: Parcel) : this(
            alertId = parcel.readString()!!,
            alertTinyId = parcel.readString()!!,
            alertMessage = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(alertId)
            parcel.writeString(alertTinyId)
            parcel.writeString(alertMessage)
        }

        override fun describeContents() = 0

        class Creator : Parcelable.Creator<IncidentTimelineResponderAlertUnackedEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel)
                : IncidentTimelineResponderAlertUnackedEntryEventAttributes =
                IncidentTimelineResponderAlertUnackedEntryEventAttributes(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<IncidentTimelineResponderAlertUnackedEntryEventAttributes>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IncidentTimelineResponderAlertUnackedEntryEventAttributes> = Creator()
        }
    }

    /**
     * Reads must mirror writeToParcel step for step; reordering either side shifts every later
     * read onto the wrong field.
     */
    private constructor(parcel: Parcel) : this(
        entryId = parcel.readString()!!,
        eventTime = parcel.readSerializable() as Date,
        group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
        type = IncidentTimelineEntryType.valueOf(parcel.readString()!!),
        hidden = parcel.readInt() != 0,
        actor = parcel.readString(),
        title = parcel.readString()!!,
        lastEdit = if (parcel.readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel),
        attributes = IncidentTimelineResponderAlertUnackedEntryEventAttributes.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        // Booleans travel as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (hidden) 1 else 0)
        // actor may be null; writeString accepts null and readString returns it.
        parcel.writeString(actor)
        parcel.writeString(title)
        // Writes the presence flag the constructor checks before reading an edit.
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        // Attributes go last and have no flag because they are never null.
        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<IncidentTimelineResponderAlertUnackedEntry> {
        override fun createFromParcel(parcel: Parcel)
            : IncidentTimelineResponderAlertUnackedEntry = IncidentTimelineResponderAlertUnackedEntry(parcel)

        override fun newArray(size: Int) = arrayOfNulls<IncidentTimelineResponderAlertUnackedEntry>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineResponderAlertUnackedEntry> = Creator()
    }
}
