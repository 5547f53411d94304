/*
 * Gives the "verificationComplete" action subject id Parcelable support while keeping it a single
 * object. The parcel carries one marker int, and createFromParcel skips it and hands back this
 * object, so a bundle round trip yields the identical instance.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Action subject id for a completed verification on device compliance screens
 */
public object DeviceComplianceVerificationCompleteActionSubjectId :
    DeviceComplianceActionSubjectId("verificationComplete") {
    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceComplianceVerificationCompleteActionSubjectId> =
        object : Parcelable.Creator<DeviceComplianceVerificationCompleteActionSubjectId> {
            override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationCompleteActionSubjectId {
                parcel.readInt()
                return DeviceComplianceVerificationCompleteActionSubjectId
            }

            override fun newArray(size: Int): Array<DeviceComplianceVerificationCompleteActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    /**
     * Writes one marker int; createFromParcel must read exactly one int back, so the two methods
     * have to change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
