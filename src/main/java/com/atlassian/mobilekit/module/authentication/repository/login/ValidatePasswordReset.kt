/*
 * Singleton auth flow status with no data, written to a Parcel as a single int.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcel
import android.os.Parcelable

object ValidatePasswordReset : AuthFlowStatus(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ValidatePasswordReset> {
        override fun createFromParcel(parcel: Parcel): ValidatePasswordReset {
            // The int is read only to move past what writeToParcel wrote; the shared instance is
            // returned whatever value it holds.
            parcel.readInt()
            return ValidatePasswordReset
        }

        override fun newArray(size: Int): Array<ValidatePasswordReset?> {
            return arrayOfNulls(size)
        }
    }
}
