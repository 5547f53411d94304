/*
 * Singleton status for a canceled verification. Its parcel form is one placeholder int, and
 * reading returns this same instance, so identity checks hold.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

internal object DeviceComplianceVerificationCanceled : DeviceComplianceVerificationStatus() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<DeviceComplianceVerificationCanceled> = object : Parcelable.Creator<DeviceComplianceVerificationCanceled> {
        override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationCanceled {
            parcel.readInt() // read dummy object for parcelable consistency
            return DeviceComplianceVerificationCanceled
        }

        override fun newArray(size: Int) = arrayOfNulls<DeviceComplianceVerificationCanceled?>(size)
    }
}
