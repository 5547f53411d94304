/*
 * Sign-up flow status that reports a validation error for a product, carrying an acknowledgement
 * status and an optional status to retry into; the Parcel constructor reads the four fields back
 * in the same order that writeToParcel writes them.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.error.ValidationError

data class ShowSignUpError(
    val productName: String,
    val error: ValidationError,
    val errorAckStatus: SignUpErrorAckStatus,
    val retryStatus: SignUpFlowStatus?
) : Parcelable, SignUpFlowStatus() {

    /**
     * The !! throws if productName was written as null; each status is rebuilt as its concrete
     * class using this class's loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ValidationError.CREATOR.createFromParcel(parcel),
        parcel.readParcelable<Parcelable>(ShowSignUpError::class.java.classLoader) as SignUpErrorAckStatus,
        parcel.readParcelable<Parcelable>(ShowSignUpError::class.java.classLoader) as SignUpFlowStatus?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        // The error is written inline with no class name, so the constructor reads it directly
        // through ValidationError.CREATOR.
        error.writeToParcel(parcel, flags)
        parcel.writeParcelable(errorAckStatus as Parcelable, flags)
        parcel.writeParcelable(retryStatus as Parcelable?, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowSignUpError> =
            object : Parcelable.Creator<ShowSignUpError> {
                override fun createFromParcel(parcel: Parcel) =
                    ShowSignUpError(parcel)

                override fun newArray(size: Int) =
                    arrayOfNulls<ShowSignUpError>(size)
            }
    }
}
