/*
 * Holds a tracker request, its status and two flags for showing the primary and secondary actions,
 * and moves them to and from an Android Parcel. Writing and reading must walk the same field
 * order: request, status, primary flag, secondary flag.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

internal data class DeviceComplianceTrackerRepoData(
    val request: DeviceComplianceTrackerRequest,
    val status: DeviceComplianceTrackerStatus,
    val showPrimaryAction: Boolean = true,
    val showSecondaryAction: Boolean = true
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        request.writeToParcel(out, flags)
        out.writeParcelable(status, flags)
        out.writeInt(if (showPrimaryAction) 1 else 0)
        out.writeInt(if (showSecondaryAction) 1 else 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceComplianceTrackerRepoData> = object : Parcelable.Creator<DeviceComplianceTrackerRepoData> {
            // Reads fields in the order they were written. Status must have been written non-null,
            // and any nonzero int restores true, so the 1 or 0 written for each flag round-trips.
            override fun createFromParcel(parcel: Parcel) = DeviceComplianceTrackerRepoData(
                request = DeviceComplianceTrackerRequest.CREATOR.createFromParcel(parcel),
                status = parcel.readParcelable(DeviceComplianceTrackerRepoData::class.java.classLoader)!!,
                showPrimaryAction = parcel.readInt() != 0,
                showSecondaryAction = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<DeviceComplianceTrackerRepoData?>(size)
        }
    }
}
