/*
 * Carries a workspace id and an optional applicable policy string across Parcels, with
 * writeToParcel and Creator handling the two strings in the same order.
 */
package com.atlassian.mobilekit.devicepolicydata.response

import android.os.Parcel
import android.os.Parcelable

data class PolicyWorkspace(
    val workspaceId: String,
    val applicablePolicy: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workspaceId)
        // Parcel.writeString accepts null, so a missing applicable policy is written and read back
        // as null.
        parcel.writeString(applicablePolicy)
    }

    class Creator : Parcelable.Creator<PolicyWorkspace> {
        override fun createFromParcel(parcel: Parcel): PolicyWorkspace {
            // Only applicablePolicy may come back null; a null workspaceId in the parcel throws
            // through !!.
            return PolicyWorkspace(
                workspaceId = parcel.readString()!!,
                applicablePolicy = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PolicyWorkspace?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PolicyWorkspace> = Creator()
    }
}
