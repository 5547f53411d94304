/*
 * Stateless marker that the sign-up OAuth step has begun. As a single object, it writes only a
 * placeholder 1 to the parcel, and createFromParcel reads that int and returns the same instance,
 * keeping identity comparisons valid.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable

object SignUpOAuthStarted : SignUpFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<SignUpOAuthStarted> {
        override fun createFromParcel(parcel: Parcel): SignUpOAuthStarted {
            parcel.readInt()
            return SignUpOAuthStarted
        }

        override fun newArray(size: Int): Array<SignUpOAuthStarted?> {
            return arrayOfNulls(size)
        }
    }
}
