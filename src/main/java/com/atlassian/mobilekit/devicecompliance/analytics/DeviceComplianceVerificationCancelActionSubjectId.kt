/*
 * Lets the "verificationCanceled" action subject id cross a Parcel as a singleton. One int marker
 * is written, and on reading it is consumed and this object itself is returned, so no second
 * instance ever appears.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Action subject id used on device compliance screens
 */
public object DeviceComplianceVerificationCancelActionSubjectId :
    DeviceComplianceActionSubjectId("verificationCanceled") {
    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceComplianceVerificationCancelActionSubjectId> =
        object : Parcelable.Creator<DeviceComplianceVerificationCancelActionSubjectId> {
            override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationCancelActionSubjectId {
                parcel.readInt()
                return DeviceComplianceVerificationCancelActionSubjectId
            }

            override fun newArray(size: Int): Array<DeviceComplianceVerificationCancelActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    /**
     * Zero means the parcelled form holds no file descriptors, which fits a payload of a single
     * int.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
