/*
 * A singleton verification state holding no data. It writes one marker int and unparcels to the
 * identical object, so code comparing statuses by reference works the same before and after a
 * round trip.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

object ShowPolicyStorageError : DeviceComplianceVerificationStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowPolicyStorageError?> = object : Parcelable.Creator<ShowPolicyStorageError?> {
        override fun createFromParcel(parcel: Parcel): ShowPolicyStorageError? {
            // Mirrors the single writeInt so later reads from this Parcel start in the right
            // place.
            parcel.readInt()
            return ShowPolicyStorageError
        }


        override fun newArray(size: Int): Array<ShowPolicyStorageError?>? {
            return arrayOfNulls(size)
        }
    }
}
