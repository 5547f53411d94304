/*
 * Parcelable singleton status for acknowledging the add-partial-account sign-up error; a round
 * trip through a parcel yields this same instance, not a copy.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable

object AddPartialAccountErrorAckStatus : SignUpErrorAckStatus, Parcelable {
    @Suppress("UNUSED_PARAMETER", "UNUSED")
    @JvmField
    val CREATOR: Parcelable.Creator<AddPartialAccountErrorAckStatus> =
        object : Parcelable.Creator<AddPartialAccountErrorAckStatus> {
            override fun createFromParcel(parcel: Parcel): AddPartialAccountErrorAckStatus {
                // The placeholder int is consumed and ignored so that any fields after this one in
                // an enclosing parcel stay aligned.
                parcel.readInt()
                return AddPartialAccountErrorAckStatus
            }

            override fun newArray(size: Int) = arrayOfNulls<AddPartialAccountErrorAckStatus>(size)
        }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Since this object implements Singleton pattern, only a static id is written.
        parcel.writeInt(1)
    }
}
