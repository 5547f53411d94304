/*
 * Singleton DeviceComplianceVerificationStatus that is written to a Parcel as a single int.
 * Unparceling reads that int, discards it and returns the same object, so identity survives a
 * parcel round trip.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

internal object ComplianceActionStarted : DeviceComplianceVerificationStatus() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<ComplianceActionStarted> = object : Parcelable.Creator<ComplianceActionStarted> {
        override fun createFromParcel(parcel: Parcel): ComplianceActionStarted {
            parcel.readInt()
            return ComplianceActionStarted
        }

        override fun newArray(size: Int): Array<ComplianceActionStarted?> = arrayOfNulls(size)
    }
}
