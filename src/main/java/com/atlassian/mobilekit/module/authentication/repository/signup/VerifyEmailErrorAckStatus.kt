/*
 * Singleton SignUpErrorAckStatus for the verify-email case, parcelled the same way as the other
 * singleton statuses.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable

object VerifyEmailErrorAckStatus : SignUpErrorAckStatus {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Paired with the readInt in createFromParcel; removing one without the other would shift
        // any reads that follow in the same Parcel.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<VerifyEmailErrorAckStatus> {
        override fun createFromParcel(parcel: Parcel): VerifyEmailErrorAckStatus? {
            parcel.readInt()
            // Returns the shared object, so identity checks against VerifyEmailErrorAckStatus
            // still hold after unparcelling.
            return VerifyEmailErrorAckStatus
        }

        override fun newArray(size: Int): Array<VerifyEmailErrorAckStatus?> {
            return arrayOfNulls(size)
        }
    }
}
