/*
 * Makes the "clipboard" action subject id a Parcelable singleton. Writing stores one marker int,
 * and reading consumes it and returns the same object, so identity survives a trip through a
 * Parcel.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Action subject id used on device compliance screens
 */
public object DeviceComplianceClipboardActionSubjectId : DeviceComplianceActionSubjectId("clipboard") {
    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceComplianceClipboardActionSubjectId> =
        object : Parcelable.Creator<DeviceComplianceClipboardActionSubjectId> {
            override fun createFromParcel(parcel: Parcel): DeviceComplianceClipboardActionSubjectId {
                // Consumes the marker written by writeToParcel so the read position stays aligned
                // with what was written; its value is not checked.
                parcel.readInt()
                return DeviceComplianceClipboardActionSubjectId
            }

            override fun newArray(size: Int): Array<DeviceComplianceClipboardActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
