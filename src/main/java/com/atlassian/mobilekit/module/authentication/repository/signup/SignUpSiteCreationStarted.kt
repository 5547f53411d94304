/*
 * Stateless marker that site creation has begun. Being a single object, it writes only a
 * placeholder 1 to the parcel, and createFromParcel consumes that int and returns the same
 * instance, so identity comparisons remain valid.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable

object SignUpSiteCreationStarted : SignUpFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<SignUpSiteCreationStarted> {
        override fun createFromParcel(parcel: Parcel): SignUpSiteCreationStarted {
            parcel.readInt()
            return SignUpSiteCreationStarted
        }

        override fun newArray(size: Int): Array<SignUpSiteCreationStarted?> {
            return arrayOfNulls(size)
        }
    }
}
