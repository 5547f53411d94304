/*
 * Final sign-up flow status holding the result code and the account's local id and optional remote
 * id, parcelled as an int followed by two strings.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable

data class SignUpFlowCompleted(
    val resultCode: Int,
    val accountLocalId: String,
    val accountRemoteId: String?
) : SignUpFlowStatus(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpFlowCompleted> =
            object : Parcelable.Creator<SignUpFlowCompleted> {
                override fun createFromParcel(parcel: Parcel): SignUpFlowCompleted {
                    return SignUpFlowCompleted(parcel)
                }

                override fun newArray(size: Int): Array<SignUpFlowCompleted?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Reads fields in the same order that writeToParcel writes them; a null accountLocalId in the
     * parcel makes the !! throw, while a null accountRemoteId reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(resultCode)
        parcel.writeString(accountLocalId)
        parcel.writeString(accountRemoteId)
    }
}
