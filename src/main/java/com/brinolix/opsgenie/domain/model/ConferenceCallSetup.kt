/*
 * Holds a conference call configuration and writes it to, and rebuilds it from, an Android Parcel
 * field by field. writeToParcel and createFromParcel must handle fields in the same order, or
 * values end up in the wrong properties.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ConferenceCallSetup(
    val callSetupId: String?,
    val name: String?,
    val description: String?,
    val callNumber: String?,
    val accessCode: String?,
    val teamId: String?,
    val type: CallType?,
    val formattedCallNumber: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(callSetupId)
            writeString(name)
            writeString(description)
            writeString(callNumber)
            writeString(accessCode)
            writeString(teamId)
            // An int flag comes before the enum so that a null type is preserved: 0 means null,
            // and 1 means the constant's name string follows.
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
            writeString(formattedCallNumber)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConferenceCallSetup> {
        override fun createFromParcel(parcel: Parcel): ConferenceCallSetup {
            return with(parcel) {
                // The seventh read mirrors the flag-then-name encoding, and CallType.valueOf
                // throws if the name matches no constant.
                ConferenceCallSetup(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else CallType.valueOf(readString()!!),
                    readString(),
                )
            }
        }

        override fun newArray(size: Int): Array<ConferenceCallSetup?> {
            return arrayOfNulls(size)
        }
    }
}
