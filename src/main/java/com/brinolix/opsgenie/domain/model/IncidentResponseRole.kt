/*
 * Holds a responder role's id, name and description, and parcels them as three strings in that
 * fixed order.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidentResponseRole(
        val id: String,
        val name: String,
        val description: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IncidentResponseRole> {
            // Reads back in the order writeToParcel wrote them: id, name, description. The !!
            // makes a null string in the parcel throw rather than yield a role.
            override fun createFromParcel(parcel: Parcel) =
                    IncidentResponseRole(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!
                    )
            override fun newArray(size: Int): Array<IncidentResponseRole?> = arrayOfNulls(size)
        }
    }
}
