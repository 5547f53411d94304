/*
 * Singleton action subject with value "storePolicy" that passes through a Parcel as one int
 * marker; unparcelling yields this same instance, so reference equality holds after the trip.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

object DeviceComplianceVerificationStorageErrorActionSubjectId : DeviceComplianceActionSubjectId(
    value = "storePolicy"
) {

    @JvmField
    val CREATOR: Parcelable.Creator<DeviceComplianceVerificationStorageErrorActionSubjectId> =
        object : Parcelable.Creator<DeviceComplianceVerificationStorageErrorActionSubjectId> {

            override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationStorageErrorActionSubjectId {
                parcel.readInt()
                return DeviceComplianceVerificationStorageErrorActionSubjectId
            }

            override fun newArray(size: Int): Array<DeviceComplianceVerificationStorageErrorActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    /**
     * Writes only the marker, since the object has no per-instance state; createFromParcel reads
     * exactly one int to stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
