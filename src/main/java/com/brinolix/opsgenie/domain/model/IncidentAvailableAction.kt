/*
 * Pairs a display label with an action type and makes the pair Parcelable. The label is written
 * first, then the enum constant's name, and createFromParcel reads both back in that order.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IncidentAvailableAction(
    val label: String,
    @Json(name = "url") val action: IncidentAvailableActionType
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(action.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncidentAvailableAction> {
        /**
         * valueOf throws if the stored name matches no constant of IncidentAvailableActionType.
         */
        override fun createFromParcel(parcel: Parcel) = IncidentAvailableAction(
            parcel.readString()!!,
            IncidentAvailableActionType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<IncidentAvailableAction?> = arrayOfNulls(size)
    }
}
