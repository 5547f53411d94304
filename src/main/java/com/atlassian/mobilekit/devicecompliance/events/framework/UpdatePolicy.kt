/*
 * A singleton EventAction with no fields. Parcelling writes one placeholder int, and reading
 * returns this same object, so equality with UpdatePolicy holds after a round trip.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable

object UpdatePolicy : EventAction() {

    @JvmField
    val CREATOR: Parcelable.Creator<UpdatePolicy> = object : Parcelable.Creator<UpdatePolicy> {
        override fun createFromParcel(parcel: Parcel): UpdatePolicy {
            // Reads the int written below only to keep the parcel position in step.
            parcel.readInt()
            return UpdatePolicy
        }

        override fun newArray(size: Int): Array<UpdatePolicy?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
