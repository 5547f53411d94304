/*
 * Lists the login flow's steps and makes them Parcelable by writing each constant's name and
 * restoring it with valueOf.
 */
package com.brinolix.opsgenie.ui.screens.login

import android.os.Parcel
import android.os.Parcelable

enum class LoginStep : Parcelable {
    EnterEmail,
    EnterCustomer,
    ContinueWithAccount,
    EnterPassword,
    ContinueWithProvider;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginStep> {
        override fun createFromParcel(parcel: Parcel): LoginStep {
            // A null or unknown name throws, so renaming a constant breaks parcels written before.
            return LoginStep.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoginStep?> {
            return arrayOfNulls(size)
        }
    }
}
