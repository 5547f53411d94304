/*
 * Auth flow state holding a sign-up flag and the social sign-in options to offer, made Parcelable
 * by hand. writeToParcel writes the flag as 1 or 0, then the option count, then each option's enum
 * name, and the Parcel constructor reads them back in exactly that order, so the two must change
 * together.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption

data class ShowAuthMethods(val isSignUp: Boolean, val authMethods: List<OAuthSocialOption>) : AuthFlowStatus(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        arrayListOf<OAuthSocialOption>().apply {
            for (i in 0 until parcel.readInt()) {
                // Names are matched with valueOf, so a name that matches no OAuthSocialOption
                // constant throws IllegalArgumentException, and a zero count gives an empty list.
                add(OAuthSocialOption.valueOf(parcel.readString()!!))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSignUp) 1 else 0)
        parcel.writeInt(authMethods.size)
        authMethods.forEach {
            parcel.writeString(it.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowAuthMethods> {
        override fun createFromParcel(parcel: Parcel): ShowAuthMethods {
            return ShowAuthMethods(parcel)
        }

        override fun newArray(size: Int): Array<ShowAuthMethods?> {
            return arrayOfNulls(size)
        }
    }
}
