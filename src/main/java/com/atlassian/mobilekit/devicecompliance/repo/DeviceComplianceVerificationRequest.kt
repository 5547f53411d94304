/*
 * Bundles a request id with account compliance data as a repository request that can travel in an
 * Android Parcel. writeToParcel writes the id first and the account data after it, and CREATOR
 * reads them back in the same order, so a change to one side must be mirrored on the other.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceAccountData
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import kotlin.jvm.JvmField

data class DeviceComplianceVerificationRequest(override val requestId: String,
                                               val complianceAccountData: DeviceComplianceAccountData) : RepoRequest, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        // The account data is written inline, not through writeParcelable, so no class name is
        // stored and the reader must call its creator directly.
        complianceAccountData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceComplianceVerificationRequest?> = object : Parcelable.Creator<DeviceComplianceVerificationRequest?> {
            override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationRequest? {
                // The id is read first to match the write order; `!!` throws if a null string
                // comes back.
                return DeviceComplianceVerificationRequest(parcel.readString()!!,
                        parcelableCreator<DeviceComplianceAccountData>().createFromParcel(parcel))
            }


            override fun newArray(size: Int): Array<DeviceComplianceVerificationRequest?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
