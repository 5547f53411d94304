/*
 * Makes a user's id and name Parcelable, so they can pass between Android components.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ParticipantInfo(
    val id: String,
    val fullName: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParticipantInfo> {
            override fun createFromParcel(parcel: Parcel): ParticipantInfo {
                return ParticipantInfo(parcel)
            }

            override fun newArray(size: Int): Array<ParticipantInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a null string throws at the !! check.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun describeContents() = 0

    /**
     * Writes id before fullName; changing this order breaks the reading constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
    }

}
