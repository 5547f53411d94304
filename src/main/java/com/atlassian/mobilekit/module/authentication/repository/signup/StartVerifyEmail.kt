/*
 * Holds the URI for starting email verification as a sign-up flow status. writeToParcel stores
 * that one Uri, and CREATOR reads it back, so the status can cross process or saved-state
 * boundaries as a Parcelable.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class StartVerifyEmail(val verifyEmailUri: Uri) : SignUpFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(verifyEmailUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR = object : Parcelable.Creator<StartVerifyEmail> {
            override fun createFromParcel(parcel: Parcel): StartVerifyEmail? {
                // Reads the single Uri that writeToParcel stored, using this class's class loader
                // to resolve it.
                return StartVerifyEmail(parcel.readParcelable<Uri>(StartVerifyEmail::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<StartVerifyEmail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
