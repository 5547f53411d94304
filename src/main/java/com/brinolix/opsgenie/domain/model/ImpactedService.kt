/*
 * Describes a service with an optional owning team, writes its four strings to a Parcel in
 * declaration order, and works out an owner label.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ImpactedService(
    val id: String,
    val name: String,
    val teamId: String? = null,
    val teamName: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(teamId)
        parcel.writeString(teamName)
    }

    override fun describeContents(): Int = 0

    /**
     * Returns "Unowned" when teamId is null or empty, or teamName is null, empty or "No Owner
     * Team". For example, "t1" with "Ops" gives "Ops", but "" with "Ops" gives "Unowned".
     */
    fun getOwner(): String {
        return if (teamId.isNullOrEmpty() || teamName == "No Owner Team" || teamName.isNullOrEmpty()) {
            "Unowned"
        } else {
            teamName
        }
    }

    /**
     * A companion named CREATOR shows up as the static field Android expects.
     */
    companion object CREATOR : Parcelable.Creator<ImpactedService> {
        override fun createFromParcel(parcel: Parcel): ImpactedService {
            return ImpactedService(parcel)
        }

        override fun newArray(size: Int): Array<ImpactedService?> {
            return arrayOfNulls(size)
        }
    }


}
