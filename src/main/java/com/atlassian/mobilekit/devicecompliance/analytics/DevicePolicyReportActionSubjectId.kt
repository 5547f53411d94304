/*
 * Singleton action subject for value "devicePolicyReport", parcelled as a single int marker and
 * unparcelled back to the same object.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

object DevicePolicyReportActionSubjectId : DeviceComplianceActionSubjectId(
    value = "devicePolicyReport"
) {
    @JvmField
    val CREATOR: Parcelable.Creator<DevicePolicyReportActionSubjectId> =
        object : Parcelable.Creator<DevicePolicyReportActionSubjectId> {

            override fun createFromParcel(parcel: Parcel): DevicePolicyReportActionSubjectId {
                // Consumes the one int from writeToParcel; the object holds no state, so nothing
                // else is read and the singleton is returned as is.
                parcel.readInt()
                return DevicePolicyReportActionSubjectId
            }

            override fun newArray(size: Int): Array<DevicePolicyReportActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
