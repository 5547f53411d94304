/*
 * Holds three optional alert-related values and makes them Parcelable so they can be passed inside
 * an Android Parcel. CREATOR rebuilds an instance through the Parcel constructor, which reads the
 * fields in the same order writeToParcel writes them.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InternalDetails(
    val incidentId: String? = null,
    val alertCreateReason: String? = null,
    val conferenceCallSetupIds: List<String>? = null
) : Parcelable {

    /**
     * Reads must follow the write order exactly. A null list written by writeStringList comes back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(incidentId)
        parcel.writeString(alertCreateReason)
        parcel.writeStringList(conferenceCallSetupIds)
    }

    companion object CREATOR : Parcelable.Creator<InternalDetails> {
        override fun createFromParcel(parcel: Parcel): InternalDetails {
            return InternalDetails(parcel)
        }

        override fun newArray(size: Int): Array<InternalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
