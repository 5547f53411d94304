/*
 * Carries one video conference's ids, room name, message, Twilio detail and status between Android
 * components by writing them to a Parcel and rebuilding them in CREATOR. Both sides must use the
 * same order: five strings, then a flag and the detail, then a flag and the status name.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class VideoConference(
  val entityId: String? = null,
  var conferenceCallSetupId: String? = null,
  val conferenceRoomName: String? = null,
  val sessionId: String? = null,
  val message: String? = null,
  val detail: TwilioVideoConferenceDetail? = null,
  val status: VideoStatus? = null
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(entityId)
    parcel.writeString(conferenceCallSetupId)
    parcel.writeString(conferenceRoomName)
    parcel.writeString(sessionId)
    parcel.writeString(message)
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    if(detail == null){
      parcel.writeInt(0)
    }else {
      parcel.writeInt(1)
      // The detail writes its own fields inline, so TwilioVideoConferenceDetail.CREATOR must read
      // them at this exact point in the parcel.
      detail.writeToParcel(parcel, flags)
    }
    if(status == null){
      parcel.writeInt(0)
    }else {
      parcel.writeInt(1)
      // Status travels by enum name, not by its value string, and valueOf on read throws if that
      // name no longer exists.
      parcel.writeString(status.name)
    }
  }

  companion object CREATOR : Parcelable.Creator<VideoConference> {
    override fun createFromParcel(parcel: Parcel): VideoConference {
      return VideoConference(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else TwilioVideoConferenceDetail.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else VideoStatus.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<VideoConference?> {
      return arrayOfNulls(size)
    }

  }
}
