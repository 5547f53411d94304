/*
 * Lists the reasons the verify email flow can end, and parcels each value as its constant name.
 */
package com.atlassian.mobilekit.module.authentication.processverifyemail

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.signup.SignupTerminateReason

enum class TerminateReason : SignupTerminateReason, Parcelable {
    TERMINATE_REASON_VERIFY_EMAIL_PROCESS_FAILED_WITH_BAD_VERIFY_EMAIL,
    TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED,
    TERMINATE_REASON_SIGNUP_FEATURE_FLAG_DISABLED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TerminateReason> {
        /**
         * Reads back the name that writeToParcel wrote; valueOf throws IllegalArgumentException
         * for a name no constant has, and !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): TerminateReason = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TerminateReason?> = arrayOfNulls(size)
    }
}
