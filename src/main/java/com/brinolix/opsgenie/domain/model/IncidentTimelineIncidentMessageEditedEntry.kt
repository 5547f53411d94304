/*
 * Models a timeline entry recording that an incident message was edited, holding the old and new
 * text, and copies it into and out of an Android Parcel by hand. writeToParcel writes the shared
 * entry fields in a fixed order and then the nested attributes. CREATOR.createFromParcel reads
 * them back in exactly that order, so the two methods must always change together. The nested
 * attributes class gets its parcel code from the Parcelize plugin instead.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

data class IncidentTimelineIncidentMessageEditedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineIncidentMessageEditedEntryEventAttributes
) : IncidentTimelineEntry(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IncidentTimelineIncidentMessageEditedEntry> {
            // Fields are read by position only. Reordering a write without the matching read
            // shifts every later value. Fields read with !! throw if the parcel holds null there.
            override fun createFromParcel(parcel: Parcel) =
                IncidentTimelineIncidentMessageEditedEntry(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                    IncidentTimelineEntryType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcelableCreator<IncidentTimelineIncidentMessageEditedEntryEventAttributes>().createFromParcel(
                        parcel
                    )
                )

            override fun newArray(size: Int) =
                arrayOfNulls<IncidentTimelineIncidentMessageEditedEntry>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeSerializable(eventTime)
        group.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(actor)
        parcel.writeString(title)
        // A 0/1 marker comes before the optional edit so the reader knows whether to call
        // IncidentTimelineEntryEdit.CREATOR. A null lastEdit writes only 0.
        if (lastEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEdit.writeToParcel(parcel, flags)
        }
        // The attributes are written last. createFromParcel reads them through the creator that
        // Parcelize generates.
        attributes.writeToParcel(parcel, flags)
    }

    @Parcelize
    data class IncidentTimelineIncidentMessageEditedEntryEventAttributes(
        val oldMessage: String,
        val newMessage: String
    ) : Parcelable
}
