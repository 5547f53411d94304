/*
 * Failed verification status that wraps a noncompliant event. The event is the whole parcel
 * payload.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.atlassian.mobilekit.devicecompliance.events.framework.Event.NonCompliantEvent

internal data class DeviceComplianceVerificationFailed(val deviceComplianceEvent: NonCompliantEvent) : DeviceComplianceVerificationStatus() {

    override fun describeContents() = 0

    /**
     * The event writes itself with no class header or length. createFromParcel must read it back
     * with the NonCompliantEvent creator, and nothing may be written before it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        deviceComplianceEvent.writeToParcel(out, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceComplianceVerificationFailed> = object : Parcelable.Creator<DeviceComplianceVerificationFailed> {
            override fun createFromParcel(parcel: Parcel) = DeviceComplianceVerificationFailed(
                parcelableCreator<NonCompliantEvent>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<DeviceComplianceVerificationFailed?>(size)
        }
    }
}
