/*
 * Field-less singleton auth flow status whose Parcel form is just one placeholder int.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcel
import android.os.Parcelable

object SignUpStarted : AuthFlowStatus(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<SignUpStarted> {
        override fun createFromParcel(parcel: Parcel): SignUpStarted {
            // The int is read and dropped so the parcel position matches what writeToParcel wrote,
            // and the one shared object is returned instead of a new instance.
            parcel.readInt()
            return SignUpStarted
        }

        override fun newArray(size: Int): Array<SignUpStarted?> {
            return arrayOfNulls(size)
        }
    }
}
