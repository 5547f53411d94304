/*
 * Singleton sign-up flow status for validating the verification email, made Parcelable so it can
 * be passed like the other flow statuses.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable

object ValidateVerifyEmail : SignUpFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This int is not used as data, but createFromParcel must read it back so both sides stay
        // in step.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<ValidateVerifyEmail> {
        override fun createFromParcel(parcel: Parcel): ValidateVerifyEmail? {
            // Discards the int written above and returns the one shared instance, so no new object
            // is ever created.
            parcel.readInt()
            return ValidateVerifyEmail
        }

        override fun newArray(size: Int): Array<ValidateVerifyEmail?> {
            return arrayOfNulls(size)
        }
    }
}
