/*
 * Status that carries what device compliance verification needs: the remote account id, the
 * headers to authenticate with and the compliance environment. The header map is flattened into a
 * count followed by alternating keys and values. The environment enum travels by name, so both
 * sides must agree on this layout.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment

/**
 * Status indicating that device compliance verification should begin for the remote account,
 * using the given authentication headers.
 */
internal data class ShowComplianceVerification(
    val remoteAccountId: String,
    val authenticationHeaders: Map<String, String>,
    val complianceEnvironment: DeviceComplianceEnvironment
) : JoinableSitesFlowStatus() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remoteAccountId)
        // The size goes first so the reader knows how many pairs follow, and an empty map writes
        // just 0.
        parcel.writeInt(authenticationHeaders.size)
        authenticationHeaders.entries.map {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeString(complianceEnvironment.name)
    }

    companion object CREATOR : Parcelable.Creator<ShowComplianceVerification> {
        override fun createFromParcel(parcel: Parcel): ShowComplianceVerification {
            val remoteAccountId = parcel.readString() as String
            val authenticationHeaders = mutableMapOf<String, String>()
            // Each pass reads a key and then its value, so a count of 2 consumes four strings.
            repeat(parcel.readInt()) {
                authenticationHeaders[parcel.readString() as String] = parcel.readString() as String
            }
            // valueOf throws IllegalArgumentException if the stored name is not a current
            // constant, so renaming a constant breaks reading parcels written under the old name.
            val complianceEnvironment =
                DeviceComplianceEnvironment.valueOf(parcel.readString() as String)

            return ShowComplianceVerification(remoteAccountId, authenticationHeaders, complianceEnvironment)
        }

        override fun newArray(size: Int): Array<ShowComplianceVerification?> {
            return arrayOfNulls(size)
        }
    }
}
