/*
 * Singleton status in the joinable-sites flow with no fields. Its Parcelable support writes one
 * int that the Creator discards, so reading it back yields the existing object rather than a copy.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable

object ComplianceVerificationStarted : JoinableSitesFlowStatus() {
    @JvmField
    val CREATOR: Parcelable.Creator<ComplianceVerificationStarted> = Creator()

    class Creator : Parcelable.Creator<ComplianceVerificationStarted> {
        override fun createFromParcel(parcel: Parcel): ComplianceVerificationStarted {
            // Skips the marker int written by writeToParcel.
            parcel.readInt()
            return ComplianceVerificationStarted
        }

        override fun newArray(size: Int): Array<ComplianceVerificationStarted?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
