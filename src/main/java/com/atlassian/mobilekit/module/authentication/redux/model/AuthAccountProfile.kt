/*
 * Carries a signed-in user's profile and lets Android pass it between components as a Parcelable,
 * writing and reading all seven strings in constructor order.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines the account profile data for an authenticated user.
 */
data class AuthAccountProfile @JvmOverloads constructor(
    val name: String?,
    val email: String,
    val pictureUrl: String?,
    val accountStatus: String = "",
    val accountType: String = "",
    val timezoneInfo: String? = null,
    val locale: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthAccountProfile> = object : Parcelable.Creator<AuthAccountProfile> {
            // Reads the strings back in the exact order writeToParcel wrote them; email,
            // accountStatus and accountType are asserted non-null with !!, so a parcel holding
            // null in any of those slots throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): AuthAccountProfile =
                AuthAccountProfile(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<AuthAccountProfile?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    /**
     * The field order here must match createFromParcel, because reordering either side shifts
     * every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(pictureUrl)
        parcel.writeString(accountStatus)
        parcel.writeString(accountType)
        parcel.writeString(timezoneInfo)
        parcel.writeString(locale)
    }
}
