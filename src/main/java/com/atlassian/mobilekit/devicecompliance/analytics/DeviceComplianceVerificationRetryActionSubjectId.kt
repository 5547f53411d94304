/*
 * Singleton analytics action subject whose value is "deviceComplianceRetry", made Parcelable by
 * writing one int marker and, on reading, returning this same object rather than a copy.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

object DeviceComplianceVerificationRetryActionSubjectId : DeviceComplianceActionSubjectId(
    value = "deviceComplianceRetry"
) {

    @JvmField
    val CREATOR: Parcelable.Creator<DeviceComplianceVerificationRetryActionSubjectId> =
        object : Parcelable.Creator<DeviceComplianceVerificationRetryActionSubjectId> {

            override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationRetryActionSubjectId {
                // The marker is read and discarded so the parcel cursor matches what writeToParcel
                // wrote; both sides must change together.
                parcel.readInt()
                return DeviceComplianceVerificationRetryActionSubjectId
            }

            override fun newArray(size: Int): Array<DeviceComplianceVerificationRetryActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
