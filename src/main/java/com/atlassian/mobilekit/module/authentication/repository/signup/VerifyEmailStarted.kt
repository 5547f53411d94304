/*
 * Singleton sign-up flow status for a verify-email step that has begun, written to a Parcel as one
 * int and rebuilt as the same object.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable

object VerifyEmailStarted : SignUpFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value 1 is only a marker; the reader consumes it so the Parcel offset matches what
        // was written.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<VerifyEmailStarted> {
        override fun createFromParcel(parcel: Parcel): VerifyEmailStarted? {
            parcel.readInt()
            // Every unparcel gives back this same instance, never a copy.
            return VerifyEmailStarted
        }

        override fun newArray(size: Int): Array<VerifyEmailStarted?> {
            return arrayOfNulls(size)
        }
    }
}
