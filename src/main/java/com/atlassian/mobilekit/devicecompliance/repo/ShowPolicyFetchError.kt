/*
 * A singleton verification state with no data. It serializes to a single int and deserializes back
 * to this same object, so equality checks still hold after unparceling.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

object ShowPolicyFetchError : DeviceComplianceVerificationStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowPolicyFetchError?> = object : Parcelable.Creator<ShowPolicyFetchError?> {
        override fun createFromParcel(parcel: Parcel): ShowPolicyFetchError? {
            // Consumes exactly the one int written above; the value itself is never examined.
            parcel.readInt()
            return ShowPolicyFetchError
        }


        override fun newArray(size: Int): Array<ShowPolicyFetchError?>? {
            return arrayOfNulls(size)
        }
    }
}
