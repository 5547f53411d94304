/*
 * Auth flow state for an error, holding a product name, the error type and an optional status to
 * go to on retry. Fields go into the Parcel as two strings and a nested parcelable, and the
 * constructor reads them back in the same order.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.error.ValidationError

data class ShowError(val productName: String, val errorType: ValidationError.Type, var retryStatus: AuthFlowStatus? = null) : AuthFlowStatus(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        enumValueOf(parcel.readString()!!),
        parcel.readParcelable(ShowError::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(errorType.name)
        parcel.writeParcelable(retryStatus, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowError> {
        override fun createFromParcel(parcel: Parcel): ShowError {
            return ShowError(parcel)
        }

        override fun newArray(size: Int): Array<ShowError?> {
            return arrayOfNulls(size)
        }
    }
}
