/*
 * Gives the "logout" action subject id Parcelable support as a singleton: writeToParcel puts a
 * single int marker, and createFromParcel reads it back and returns this same object instead of
 * building a new one.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Action subject id used on device compliance screens
 */
public object DeviceComplianceLogoutActionSubjectId : DeviceComplianceActionSubjectId("logout") {
    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceComplianceLogoutActionSubjectId> =
        object : Parcelable.Creator<DeviceComplianceLogoutActionSubjectId> {
            override fun createFromParcel(parcel: Parcel): DeviceComplianceLogoutActionSubjectId {
                // Reading the int keeps reads and writes symmetric, so fields parcelled after this
                // object are read from the right position.
                parcel.readInt()
                return DeviceComplianceLogoutActionSubjectId
            }

            override fun newArray(size: Int): Array<DeviceComplianceLogoutActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
