/*
 * Terminal site-is-ready flow status that records how the flow ended, a local id and an optional
 * remote id. The enum travels as its name string, followed by the two ids, and CREATOR restores
 * them in that order.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready

import android.os.Parcel
import android.os.Parcelable

data class SiteIsReadyComplete(
    val status: CompletionStatus,
    val localId: String,
    val remoteId: String? = null
) : SiteIsReadyFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the constant's name, e.g. "ERROR_ACCOUNT_EXISTS". valueOf on the reading side
        // needs that exact name, so renaming a constant breaks reading it back.
        parcel.writeString(status.name)
        parcel.writeString(localId)
        parcel.writeString(remoteId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SiteIsReadyComplete> {
            override fun createFromParcel(parcel: Parcel): SiteIsReadyComplete? {
                // Named arguments make the mapping clear, but the reads still run top to bottom
                // and must match the write order.
                return SiteIsReadyComplete(
                    status = CompletionStatus.valueOf(parcel.readString()),
                    localId = parcel.readString(),
                    remoteId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SiteIsReadyComplete?> {
                return arrayOfNulls(size)
            }
        }
    }
}
