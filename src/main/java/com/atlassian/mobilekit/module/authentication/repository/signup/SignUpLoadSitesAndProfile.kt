/*
 * Stateless marker for loading sites and profile, also typed as a SignUpErrorAckStatus. Because it
 * is a single object, writeToParcel stores only a placeholder 1, and createFromParcel consumes
 * that int and returns the same instance, so identity checks still hold.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable

object SignUpLoadSitesAndProfile : SignUpFlowStatus(), SignUpErrorAckStatus {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<SignUpLoadSitesAndProfile> {
        override fun createFromParcel(parcel: Parcel): SignUpLoadSitesAndProfile {
            parcel.readInt()
            return SignUpLoadSitesAndProfile
        }

        override fun newArray(size: Int): Array<SignUpLoadSitesAndProfile?> {
            return arrayOfNulls(size)
        }
    }
}
