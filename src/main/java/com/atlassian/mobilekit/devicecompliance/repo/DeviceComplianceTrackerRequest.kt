/*
 * Pairs a request id with a noncompliant event, serves as a repository request, and writes both to
 * a Parcel in a fixed order.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.atlassian.mobilekit.devicecompliance.events.framework.Event.NonCompliantEvent
import com.atlassian.mobilekit.idcore.repository.RepoRequest

data class DeviceComplianceTrackerRequest internal constructor(
    override val requestId: String,
    val deviceComplianceEvent: NonCompliantEvent
) : Parcelable, RepoRequest {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestId)
        // The event is written with no class header, so the reader must know its exact type.
        // createFromParcel reads it after the id, through the parcelize creator for
        // NonCompliantEvent.
        deviceComplianceEvent.writeToParcel(out, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceComplianceTrackerRequest> = object : Parcelable.Creator<DeviceComplianceTrackerRequest> {
            // The id is asserted non-null, which matches the non-null id that is written first.
            override fun createFromParcel(parcel: Parcel) = DeviceComplianceTrackerRequest(
                requestId = parcel.readString()!!,
                deviceComplianceEvent = parcelableCreator<NonCompliantEvent>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<DeviceComplianceTrackerRequest?>(size)
        }
    }
}
