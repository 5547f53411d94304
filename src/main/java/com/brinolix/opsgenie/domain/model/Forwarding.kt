/*
 * Holds one forwarding entry, with string fields and two Time values, and turns it into an Android
 * Parcel and back. writeToParcel and the Parcel constructor must visit fields in the same order,
 * because parcel values are read by position.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Forwarding(
    val id: String,
    val alias: String?,
    val endDateStr: String?,
    val endTime: Time,
    val fromUser: String?,
    val fromUserFullName: String?,
    val startDateStr: String?,
    val startTime: Time,
    val toUser: String?,
    val toUserFullName: String?,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. The !! on id throws if a null id was
     * written, and each Time is rebuilt from the same parcel by its CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        Time.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Time.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(alias)
        parcel.writeString(endDateStr)
        endTime.writeToParcel(parcel, flags)
        parcel.writeString(fromUser)
        parcel.writeString(fromUserFullName)
        parcel.writeString(startDateStr)
        startTime.writeToParcel(parcel, flags)
        parcel.writeString(toUser)
        parcel.writeString(toUserFullName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Forwarding> = object : Parcelable.Creator<Forwarding> {
            override fun createFromParcel(parcel: Parcel): Forwarding {
                return Forwarding(parcel)
            }

            override fun newArray(size: Int): Array<Forwarding?> {
                return arrayOfNulls(size)
            }
        }
    }


}
