/*
 * Carries an incident timeline entry recording that a responder action closed an alert, along with
 * the closed alert's identifiers and message. Both it and its nested attributes class can be sent
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Group, optional edit and attributes
 * hand off to their own parcel writers and readers.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Entry representing an Alert closed by a Responder Action in the Incident Timeline
 */
data class IncidentTimelineResponderAlertClosedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineResponderAlertClosedEntryEventAttributes
) : IncidentTimelineEntry() {
    /**
     * The parcel constructor applies !! to each string it reads, so a null string in the parcel
     * throws NullPointerException.
     */
    data class IncidentTimelineResponderAlertClosedEntryEventAttributes(
        val alertId: String,
        val alertTinyId: String,
        val alertMessage: String
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(alertId)
            dest.writeString(alertTinyId)
            dest.writeString(alertMessage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IncidentTimelineResponderAlertClosedEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel): IncidentTimelineResponderAlertClosedEntryEventAttributes {
                return IncidentTimelineResponderAlertClosedEntryEventAttributes(parcel)
            }

            override fun newArray(size: Int): Array<IncidentTimelineResponderAlertClosedEntryEventAttributes?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the three strings in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryId)
        // The Date is written as a Serializable and cast back to Date on read.
        dest.writeSerializable(eventTime)
        group.writeToParcel(dest, flags)
        // The type is stored by enum name, so valueOf throws IllegalArgumentException if the name
        // is not a constant.
        dest.writeString(type.name)
        dest.writeInt(if (hidden) 1 else 0)
        // The actor may be null, and the reader takes it without !!.
        dest.writeString(actor)
        dest.writeString(title)
        // Presence flag precedes the optional edit
        if (lastEdit != null) {
            dest.writeInt(1)
            lastEdit.writeToParcel(dest, flags)
        } else {
            // For a null edit only the 0 is written, so the reader skips edit decoding and goes on
            // to the attributes.
            dest.writeInt(0)
        }
        attributes.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineResponderAlertClosedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineResponderAlertClosedEntry {
            // Parcel has no field tags, so reordering any argument shifts every later read.
            return IncidentTimelineResponderAlertClosedEntry(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel) else null,
                IncidentTimelineResponderAlertClosedEntryEventAttributes.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineResponderAlertClosedEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
