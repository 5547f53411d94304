/*
 * User id and name made Parcelable through hand-written code that writes and reads both strings in
 * one fixed order.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidentTimelineEntryUser(
    val id: String,
    val name: String
) : Parcelable {
    /**
     * Reads id and then name, exactly as writeToParcel writes them. Swapping either side would
     * silently exchange the two values, and a null string throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineEntryUser> = object : Parcelable.Creator<IncidentTimelineEntryUser> {
            override fun createFromParcel(parcel: Parcel): IncidentTimelineEntryUser {
                return IncidentTimelineEntryUser(parcel)
            }

            override fun newArray(size: Int): Array<IncidentTimelineEntryUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
