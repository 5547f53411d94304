/*
 * Holds a timeline entry for a custom alert action, which carries only the shared entry fields.
 * The entry is written to and rebuilt from an Android Parcel, and the two sides must keep the same
 * field order because the Parcel stores values by position. The optional edit is the last item and
 * is guarded by a 0/1 presence flag.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineCustomAlertActionEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?
) : IncidentTimelineEntry() {

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(entryId)
    parcel.writeSerializable(eventTime)
    group.writeToParcel(parcel, flags)
    parcel.writeString(type.name)
    parcel.writeInt(if (hidden) 1 else 0)
    parcel.writeString(actor)
    parcel.writeString(title)
    // Writing 0 for a missing edit ends the record. Writing 1 means the edit's own fields follow.
    if (lastEdit == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      lastEdit.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<IncidentTimelineCustomAlertActionEntry> {
    /**
     * Mirrors writeToParcel step by step. A non-zero int becomes hidden = true, and the flag read
     * before the edit decides whether IncidentTimelineEntryEdit.createFromParcel is called.
     */
    override fun createFromParcel(parcel: Parcel) =
        IncidentTimelineCustomAlertActionEntry(
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
            IncidentTimelineEntryType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null
            else IncidentTimelineEntryEdit.createFromParcel(parcel)
        )

    override fun newArray(size: Int) =
        arrayOfNulls<IncidentTimelineCustomAlertActionEntry>(size)
  }
}
