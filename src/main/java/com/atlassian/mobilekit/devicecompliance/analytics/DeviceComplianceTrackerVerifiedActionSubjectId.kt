/*
 * Parcels the "deviceComplianceVerified" action subject id as a singleton. writeToParcel stores
 * one marker int, and createFromParcel consumes that int and always returns this object, so
 * comparisons by identity still hold after unparcelling.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Action subject id used on device compliance screens
 */
public object DeviceComplianceTrackerVerifiedActionSubjectId :
    DeviceComplianceActionSubjectId("deviceComplianceVerified") {
    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceComplianceTrackerVerifiedActionSubjectId> =
        object : Parcelable.Creator<DeviceComplianceTrackerVerifiedActionSubjectId> {
            override fun createFromParcel(parcel: Parcel): DeviceComplianceTrackerVerifiedActionSubjectId {
                // The marker is read only to advance the parcel by the int that was written; any
                // value is accepted.
                parcel.readInt()
                return DeviceComplianceTrackerVerifiedActionSubjectId
            }

            override fun newArray(size: Int): Array<DeviceComplianceTrackerVerifiedActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
