/*
 * Lets a conference detail pass between Android components as a Parcel. writeToParcel writes the
 * seven fields in declaration order, and CREATOR reads them back in that same order, so adding or
 * reordering a field means changing both sides together.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TwilioVideoConferenceDetail(
    val entityId: String? = null,
    val twilioRoomName: String? = null,
    val opsGenieRoomName: String? = null,
    val sessionId: String? = null,
    val twilioToken: String? = null,
    val type: CallType? = null,
    val meetingUrl: String? = null
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityId)
        parcel.writeString(twilioRoomName)
        parcel.writeString(opsGenieRoomName)
        parcel.writeString(sessionId)
        parcel.writeString(twilioToken)
        // A leading flag marks whether the optional call type follows
        if (type == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The enum's name is stored so that createFromParcel can restore it with valueOf,
            // which means renaming a CallType constant breaks parcels written before the rename.
            parcel.writeString(type.name)
        }
        parcel.writeString(meetingUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<TwilioVideoConferenceDetail> {
        override fun createFromParcel(parcel: Parcel): TwilioVideoConferenceDetail {
            // Reads are positional: when the flag int is 0, no name string is read, so the next
            // string read becomes meetingUrl.
            return TwilioVideoConferenceDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CallType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TwilioVideoConferenceDetail?> {
            return arrayOfNulls(size)
        }
    }
}
