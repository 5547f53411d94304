/*
 * Wraps a single notification message so it can be passed between Android components as a
 * Parcelable.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AggregatedNotification(val message: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AggregatedNotification> {
        override fun createFromParcel(parcel: Parcel): AggregatedNotification {
            // Reads back the one string written by writeToParcel; the non-null assertion throws if
            // the parcel holds null there.
            return AggregatedNotification(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AggregatedNotification?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }
}
