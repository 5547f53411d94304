/*
 * Models the timeline entry for someone leaving a conference session, and makes it Parcelable so
 * it can pass between Android components. writeToParcel writes each field in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. The nested attributes class carries
 * the session id and is written last. Any field added to one side must be added at the same
 * position on the other.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineConferenceSessionLeftEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineConferenceSessionLeftEntryEventAttributes
) : IncidentTimelineEntry() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(entryId)
            // Date is stored as a Serializable, and the reader casts it back with `as Date`.
            writeSerializable(eventTime)
            group.writeToParcel(this, flags)
            // The enum is stored by name, so valueOf throws if the name no longer matches a
            // constant.
            writeString(type.name)
            // The reader treats any nonzero value as true, so 1 restores true and 0 restores
            // false.
            writeInt(if (hidden) 1 else 0)
            writeString(actor)
            writeString(title)

            // A 1 or 0 flag comes before the optional edit, and the reader checks it to choose
            // between null and reading the edit.
            lastEdit?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)

            attributes.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineConferenceSessionLeftEntry> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            IncidentTimelineConferenceSessionLeftEntry(
                entryId = readString()!!,
                eventTime = readSerializable() as Date,
                group = IncidentTimelineEntryGroup.CREATOR.createFromParcel(this),
                type = IncidentTimelineEntryType.valueOf(readString()!!),
                hidden = readInt() != 0,
                actor = readString(),
                title = readString()!!,
                lastEdit = if (readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(
                    this
                ),
                attributes = IncidentTimelineConferenceSessionLeftEntryEventAttributes.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<IncidentTimelineConferenceSessionLeftEntry>(size)
    }

    data class IncidentTimelineConferenceSessionLeftEntryEventAttributes(
        val sessionId: String
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(sessionId)
            }
        }

        companion object CREATOR : Parcelable.Creator<IncidentTimelineConferenceSessionLeftEntryEventAttributes> {
            /**
             * sessionId is the only field, so a single string is both written and read.
             */
            override fun createFromParcel(parcel: Parcel) = IncidentTimelineConferenceSessionLeftEntryEventAttributes(
                sessionId = parcel.readString()!!
            )

            override fun newArray(size: Int) =
                arrayOfNulls<IncidentTimelineConferenceSessionLeftEntryEventAttributes>(size)
        }
    }
}
