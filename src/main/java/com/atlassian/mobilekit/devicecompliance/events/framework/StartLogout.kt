/*
 * A singleton EventAction with no state. Parcelling writes one placeholder int, and reading always
 * hands back this same object.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable

object StartLogout : EventAction() {

    @JvmField
    val CREATOR: Parcelable.Creator<StartLogout> = object : Parcelable.Creator<StartLogout> {
        override fun createFromParcel(parcel: Parcel): StartLogout {
            // Consumes the int that writeToParcel writes so the parcel position stays aligned; its
            // value is ignored.
            parcel.readInt()
            return StartLogout
        }

        override fun newArray(size: Int): Array<StartLogout?> {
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
