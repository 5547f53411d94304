/*
 * Auth flow state holding the chosen domain, an optional auth token and whether the flow came from
 * login. writeToParcel writes the domain, the token (possibly null) and the flag as 1 or 0, and
 * the Parcel constructor reads them back in that same order.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken

data class StartSignUp(val selectedDomain: DomainEntry, var authToken: AuthToken? = null, val fromLogin: Boolean = false) : AuthFlowStatus(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<DomainEntry>(StartSignUp::class.java.classLoader)!!,
        parcel.readParcelable(StartSignUp::class.java.classLoader),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selectedDomain, flags)
        parcel.writeParcelable(authToken, flags)
        parcel.writeInt(if (fromLogin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartSignUp> {
        override fun createFromParcel(parcel: Parcel): StartSignUp {
            return StartSignUp(parcel)
        }

        override fun newArray(size: Int): Array<StartSignUp?> {
            return arrayOfNulls(size)
        }
    }
}
