/*
 * Holds one timeline entry for a started conference session: the shared entry fields plus a nested
 * pair of room name and session id. The entry writes itself to an Android Parcel and rebuilds
 * itself from one. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order, since a Parcel carries no field names. The nullable edit is preceded by a 0/1 presence
 * flag, and the nested attributes come last. A field added on one side must be added at the same
 * position on the other.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineConferenceSessionStartedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes:
        IncidentTimelineConferenceSessionStartedEntryEventAttributes
) : IncidentTimelineEntry() {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(entryId)
    parcel.writeSerializable(eventTime)
    group.writeToParcel(parcel, flags)
    parcel.writeString(type.name)
    // Hidden is stored as an int, and the reader treats any non-zero value as true.
    parcel.writeInt(if (hidden) 1 else 0)
    parcel.writeString(actor)
    parcel.writeString(title)
    // The 0/1 marker tells the reader whether edit data follows. For a null edit only the 0 is
    // written, and the attributes start right after it.
    if (lastEdit == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      lastEdit.writeToParcel(parcel, flags)
    }

    // Attributes are written last to match the final constructor argument read in
    // createFromParcel.
    attributes.writeToParcel(parcel, flags)
  }

  companion object CREATOR :
      Parcelable.Creator<IncidentTimelineConferenceSessionStartedEntry> {
    /**
     * Reads values in exactly the order writeToParcel wrote them. Each !! throws if a required
     * string comes back null, and valueOf throws if the stored name matches no
     * IncidentTimelineEntryType constant.
     */
    override fun createFromParcel(parcel: Parcel) =
        IncidentTimelineConferenceSessionStartedEntry(
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
            IncidentTimelineEntryType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null
            else IncidentTimelineEntryEdit.createFromParcel(parcel),
            IncidentTimelineConferenceSessionStartedEntryEventAttributes
                .createFromParcel(parcel)
        )

    override fun newArray(size: Int) =
        arrayOfNulls<IncidentTimelineConferenceSessionStartedEntry>(size)
  }

  data class IncidentTimelineConferenceSessionStartedEntryEventAttributes(
      val roomName: String,
      val sessionId: String,
  ) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The reader expects roomName first and sessionId second, so these two writes must keep this
      // order.
      parcel.writeString(roomName)
      parcel.writeString(sessionId)
    }

    companion object CREATOR :
        Parcelable.Creator<IncidentTimelineConferenceSessionStartedEntryEventAttributes> {
      override fun createFromParcel(parcel: Parcel) =
          IncidentTimelineConferenceSessionStartedEntryEventAttributes(
              parcel.readString()!!,
              parcel.readString()!!
          )

      override fun newArray(size: Int) =
          arrayOfNulls<IncidentTimelineConferenceSessionStartedEntryEventAttributes>(size)
    }
  }
}
