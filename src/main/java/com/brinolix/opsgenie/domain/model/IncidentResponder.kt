/*
 * Describes one incident responder through nullable names and IDs, and makes it Parcelable. The
 * five strings are written in field order, followed by a presence flag and then the optional type.
 * createFromParcel must consume them in exactly the same sequence.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidentResponder(
    val name: String?,
    val userName: String?,
    val fullName: String?,
    val responderId: String?,
    val responderAlertId: String?,
    val type: IncidentResponderType?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(userName)
        parcel.writeString(fullName)
        parcel.writeString(responderId)
        parcel.writeString(responderAlertId)
        // The int flag marks whether type data follows: 0 means null, and 1 means the type writes
        // its own parcel data next.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncidentResponder> {
        /**
         * Arguments evaluate left to right, so the five readString calls line up with the five
         * strings written. The flag is then read before deciding whether to read a type.
         */
        override fun createFromParcel(parcel: Parcel): IncidentResponder {
            return IncidentResponder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    IncidentResponderType.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<IncidentResponder?> = arrayOfNulls(size)
    }
}
