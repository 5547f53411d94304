/*
 * Field-less singleton auth flow status, parcelled as one placeholder int so it can be stored and
 * restored like the statuses that carry data.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcel
import android.os.Parcelable

object StartPasswordResetHandlingWithOAuth : AuthFlowStatus(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<StartPasswordResetHandlingWithOAuth> {
        override fun createFromParcel(parcel: Parcel): StartPasswordResetHandlingWithOAuth {
            // Reading the int keeps the parcel in step with writeToParcel; the existing object is
            // returned whatever the value.
            parcel.readInt()
            return StartPasswordResetHandlingWithOAuth
        }

        override fun newArray(size: Int): Array<StartPasswordResetHandlingWithOAuth?> {
            return arrayOfNulls(size)
        }
    }
}
