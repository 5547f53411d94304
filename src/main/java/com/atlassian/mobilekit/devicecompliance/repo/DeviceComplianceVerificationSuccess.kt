/*
 * A stateless singleton success state. It parcels as a single int and always unparcels to the same
 * object, so equality and `is` checks still hold after a round trip.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

object DeviceComplianceVerificationSuccess : DeviceComplianceVerificationStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reader discards this value, but it must consume exactly one int so the rest of the
        // Parcel stays aligned.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeviceComplianceVerificationSuccess?> = object : Parcelable.Creator<DeviceComplianceVerificationSuccess?> {
        override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationSuccess? {
            // Reads the one int written above without checking its value.
            parcel.readInt()
            return DeviceComplianceVerificationSuccess
        }


        override fun newArray(size: Int): Array<DeviceComplianceVerificationSuccess?>? {
            return arrayOfNulls(size)
        }
    }
}
