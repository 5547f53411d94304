/*
 * Auth flow state wrapping OAuthLoginData, parcelled by handing the whole Parcel format to that
 * object, with nothing written before or after it.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class StartLogin(val oauthLoginData: OAuthLoginData) : AuthFlowStatus(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcelableCreator<OAuthLoginData>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        oauthLoginData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartLogin> {
        override fun createFromParcel(parcel: Parcel): StartLogin {
            return StartLogin(parcel)
        }

        override fun newArray(size: Int): Array<StartLogin?> {
            return arrayOfNulls(size)
        }
    }
}
