/*
 * Identifies an incident by a qualifier string plus whether that string is an Id or a TinyId, and
 * makes the pair Parcelable.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidentIdentifier(val qualifier: String, val type: IncidentIdentifierType) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qualifier)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncidentIdentifier> {
        /**
         * Reads in the same order as writeToParcel. The type comes back through valueOf on its
         * constant name, which throws if the name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = IncidentIdentifier(
            parcel.readString()!!,
            IncidentIdentifierType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<IncidentIdentifier?> = arrayOfNulls(size)
    }
}
