/*
 * Stateless marker that the joinable-sites step has begun. Because it is a single object,
 * writeToParcel stores only a placeholder 1, and createFromParcel consumes that int and returns
 * the same instance, so reads stay aligned and identity checks still hold.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable

object SignUpJoinableSitesStarted : SignUpFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<SignUpJoinableSitesStarted> {
        override fun createFromParcel(parcel: Parcel): SignUpJoinableSitesStarted {
            parcel.readInt()
            return SignUpJoinableSitesStarted
        }

        override fun newArray(size: Int): Array<SignUpJoinableSitesStarted?> {
            return arrayOfNulls(size)
        }
    }
}
