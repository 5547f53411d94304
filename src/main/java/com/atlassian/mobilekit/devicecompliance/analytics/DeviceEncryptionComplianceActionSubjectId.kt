/*
 * Parcelable singleton action subject with value "deviceEncryptionCompliance"; its parcel form is
 * a single int that createFromParcel skips before handing back the existing object.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

object DeviceEncryptionComplianceActionSubjectId : DeviceComplianceActionSubjectId(
    value = "deviceEncryptionCompliance"
) {

    @JvmField
    val CREATOR: Parcelable.Creator<DeviceEncryptionComplianceActionSubjectId> =
        object : Parcelable.Creator<DeviceEncryptionComplianceActionSubjectId> {

            override fun createFromParcel(parcel: Parcel): DeviceEncryptionComplianceActionSubjectId {
                // Skipping this read would leave the int in the parcel and misalign any values
                // read after it.
                parcel.readInt()
                return DeviceEncryptionComplianceActionSubjectId
            }

            override fun newArray(size: Int): Array<DeviceEncryptionComplianceActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
