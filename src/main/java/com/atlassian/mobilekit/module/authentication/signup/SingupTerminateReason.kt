package com.atlassian.mobilekit.module.authentication.signup

import android.os.Parcel
import android.os.Parcelable

enum class SingupTerminateReason : SignupTerminateReason {

    // The signup was canceled because the webview was canceled
    TERMINATE_REASON_SIGNUP_CANCELED_WITH_WEBVIEW_CANCELED,

    // The signup was canceled because the OAuth flow was canceled
    TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED,

    // The signup failed because the OAuth flow failed
    TERMINATE_REASON_SIGNUP_FAILED_WITH_OAUTH_FAILED;

    override fun describeContents() = 0

    /**
     * Parcels the constant's name, and createFromParcel restores it by valueOf. A renamed
     * constant, or a null string in the parcel, makes reading throw.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<SingupTerminateReason> {
        override fun newArray(size: Int): Array<SingupTerminateReason?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SingupTerminateReason {
            return SingupTerminateReason.valueOf(parcel.readString()!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingupTerminateReason> = Creator()
    }
}
