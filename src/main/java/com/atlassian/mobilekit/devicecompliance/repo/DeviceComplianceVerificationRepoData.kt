/*
 * Holds a verification request, its status, an optional policy response and whether the activity
 * was in the background, and moves them through a Parcel. Write and read must use the same field
 * order: request, status, policy response, background flag.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

internal data class DeviceComplianceVerificationRepoData(
    val request: DeviceComplianceVerificationRequest,
    val status: DeviceComplianceVerificationStatus,
    val atlassianPolicyResponse: AtlassianPolicyResponse? = null,
    val wasActivityInBackground: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        request.writeToParcel(out, flags)
        out.writeParcelable(status, flags)
        // A null response is written as a null parcelable and read back as null, so this is the
        // only field that may be absent.
        out.writeParcelable(atlassianPolicyResponse, flags)
        out.writeInt(if (wasActivityInBackground) 1 else 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceComplianceVerificationRepoData> = object : Parcelable.Creator<DeviceComplianceVerificationRepoData> {
            // Status must be non-null on read. The background flag comes back true for any nonzero
            // int.
            override fun createFromParcel(parcel: Parcel) = DeviceComplianceVerificationRepoData(
                request = DeviceComplianceVerificationRequest.CREATOR.createFromParcel(parcel)!!,
                status = parcel.readParcelable(DeviceComplianceVerificationRepoData::class.java.classLoader)!!,
                atlassianPolicyResponse = parcel.readParcelable(DeviceComplianceVerificationRepoData::class.java.classLoader),
                wasActivityInBackground = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<DeviceComplianceVerificationRepoData?>(size)
        }
    }
}
