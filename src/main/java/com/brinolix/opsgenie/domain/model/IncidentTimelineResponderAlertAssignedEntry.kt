/*
 * Models one incident timeline entry that records an alert being assigned to a responder, with the
 * alert and assignee details held in a nested attributes value. Both the entry and its attributes
 * implement Android Parcelable by hand: writeToParcel appends fields in a fixed order, and each
 * CREATOR companion reads them back in that same order. The entry hands the group, the optional
 * edit and the attributes to their own parcel code. Both classes override the data class equals
 * and hashCode with explicit field checks.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class IncidentTimelineResponderAlertAssignedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineResponderAlertAssignedEntryEventAttributes
) : IncidentTimelineEntry() {
    /**
     * Holds six non-null strings about the alert and its assignee, all parceled as plain strings.
     */
    data class IncidentTimelineResponderAlertAssignedEntryEventAttributes(
        val alertId: String,
        val alertTinyId: String,
        val alertMessage: String,
        val assigneeId: String,
        val assigneeUserName: String,
        val assigneeFullName: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel keeps no field names, so this order must match createFromParcel exactly; swapping
         * two writes would silently swap those values on read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(alertId)
            dest.writeString(alertTinyId)
            dest.writeString(alertMessage)
            dest.writeString(assigneeId)
            dest.writeString(assigneeUserName)
            dest.writeString(assigneeFullName)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is IncidentTimelineResponderAlertAssignedEntryEventAttributes) return false

            if (alertId != other.alertId) return false
            if (alertTinyId != other.alertTinyId) return false
            if (alertMessage != other.alertMessage) return false
            if (assigneeId != other.assigneeId) return false
            if (assigneeUserName != other.assigneeUserName) return false
            if (assigneeFullName != other.assigneeFullName) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the same six fields that equals compares, each step multiplying by 31, so
            // equal attributes always give equal hash codes.
            var result = alertId.hashCode()
            result = 31 * result + alertTinyId.hashCode()
            result = 31 * result + alertMessage.hashCode()
            result = 31 * result + assigneeId.hashCode()
            result = 31 * result + assigneeUserName.hashCode()
            result = 31 * result + assigneeFullName.hashCode()
            return result
        }

        companion object CREATOR :
            Parcelable.Creator<IncidentTimelineResponderAlertAssignedEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel):
                    IncidentTimelineResponderAlertAssignedEntryEventAttributes {
                // Each readString()!! throws NullPointerException if the parcel holds null at that
                // position; writeToParcel only writes these non-null fields there.
                return IncidentTimelineResponderAlertAssignedEntryEventAttributes(
                    alertId = parcel.readString()!!,
                    alertTinyId = parcel.readString()!!,
                    alertMessage = parcel.readString()!!,
                    assigneeId = parcel.readString()!!,
                    assigneeUserName = parcel.readString()!!,
                    assigneeFullName = parcel.readString()!!
                )
            }

            override fun newArray(size: Int):
                    Array<IncidentTimelineResponderAlertAssignedEntryEventAttributes?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineResponderAlertAssignedEntry> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineResponderAlertAssignedEntry {
            // Reads in the order writeToParcel writes: id, date, group, type name, hidden flag,
            // actor, title, optional edit, then attributes.
            return IncidentTimelineResponderAlertAssignedEntry(
                entryId = parcel.readString()!!,
                eventTime = parcel.readSerializable() as Date,
                group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                type = IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                hidden = parcel.readInt() != 0,
                actor = parcel.readString(),
                title = parcel.readString()!!,
                lastEdit = if (parcel.readInt() != 0) {
                    IncidentTimelineEntryEdit.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                attributes = IncidentTimelineResponderAlertAssignedEntryEventAttributes.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineResponderAlertAssignedEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryId)
        dest.writeSerializable(eventTime)
        group.writeToParcel(dest, flags)
        dest.writeString(type.name)
        // Stored as 1 or 0 because createFromParcel reads an int.
        dest.writeInt(if (hidden) 1 else 0)
        // The actor may be null; writeString accepts null and readString returns it, so no
        // presence marker is needed here.
        dest.writeString(actor)
        dest.writeString(title)
        // Writes a presence marker first, so the reader knows whether to parse an edit or move
        // straight on to the attributes.
        if (lastEdit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lastEdit.writeToParcel(dest, flags)
        }
        attributes.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IncidentTimelineResponderAlertAssignedEntry) return false

        if (entryId != other.entryId) return false
        if (eventTime != other.eventTime) return false
        if (group !== other.group) return false
        if (type !== other.type) return false
        if (hidden != other.hidden) return false
        if (actor != other.actor) return false
        if (title != other.title) return false
        if (lastEdit != other.lastEdit) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entryId.hashCode()
        result = 31 * result + eventTime.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + type.hashCode()
        // The Boolean adds 1 or 0, and null actor or lastEdit adds 0; for example, hidden true
        // with no actor gives 31 * (31 * previous + 1) + 0 after those two steps.
        result = 31 * result + (if (hidden) 1 else 0)
        result = 31 * result + (actor?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (lastEdit?.hashCode() ?: 0)
        result = 31 * result + attributes.hashCode()
        return result
    }

}
