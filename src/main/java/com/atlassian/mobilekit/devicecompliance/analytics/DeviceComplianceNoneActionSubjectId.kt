/*
 * Makes the "none" action subject id parcelable without losing its singleton identity. The parcel
 * holds only one marker int, and unparcelling skips that int and returns the existing object.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Action subject id used on device compliance screens
 */
public object DeviceComplianceNoneActionSubjectId : DeviceComplianceActionSubjectId("none") {
    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceComplianceNoneActionSubjectId> =
        object : Parcelable.Creator<DeviceComplianceNoneActionSubjectId> {
            override fun createFromParcel(parcel: Parcel): DeviceComplianceNoneActionSubjectId {
                parcel.readInt()
                return DeviceComplianceNoneActionSubjectId
            }

            override fun newArray(size: Int): Array<DeviceComplianceNoneActionSubjectId?> {
                // Returns an array of the requested size filled with nulls, as
                // Parcelable.Creator.newArray expects.
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
