/*
 * Parcelable singleton status for acknowledging the sign-up completion error; reading it back from
 * a parcel returns this same instance rather than a new object.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable

object SignUpCompletionErrorAckStatus : SignUpErrorAckStatus, Parcelable {
    @Suppress("UNUSED_PARAMETER", "UNUSED")
    @JvmField
    val CREATOR: Parcelable.Creator<SignUpCompletionErrorAckStatus> =
        object : Parcelable.Creator<SignUpCompletionErrorAckStatus> {
            override fun createFromParcel(parcel: Parcel): SignUpCompletionErrorAckStatus {
                // Reading the placeholder int written by writeToParcel keeps the parcel position
                // correct for whatever an enclosing object reads next.
                parcel.readInt()
                return SignUpCompletionErrorAckStatus
            }

            override fun newArray(size: Int) = arrayOfNulls<SignUpCompletionErrorAckStatus>(size)
        }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Since this object implements Singleton pattern, only a static id is written.
        parcel.writeInt(1)
    }
}
