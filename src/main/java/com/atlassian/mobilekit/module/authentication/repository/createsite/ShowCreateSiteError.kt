/*
 * Describes an error state of the site-creation flow, together with the status to return to on
 * retry. It is parcelled field by field in a fixed order that the creator reads back.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.mobilekit.module.authentication.error.ValidationError

data class ShowCreateSiteError(
    val productName: String,
    val validationErrorType: ValidationError.Type,
    val createSiteErrorType: CreateSiteErrorType?,
    val retryStatus: CreateSiteFlowStatus?
) : CreateSiteFlowStatus(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        // Enums are stored by constant name, so renaming a constant makes enumValueOf throw when
        // an older parcel is read.
        parcel.writeString(validationErrorType.name)
        // A 0 or 1 marker comes before the optional type. A null type writes no string, and the
        // marker tells the reader whether a string follows.
        if (createSiteErrorType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(createSiteErrorType.name)
        }
        // The retry status may be null and is restored with this class's class loader.
        parcel.writeParcelable(retryStatus, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowCreateSiteError> = object : Parcelable.Creator<ShowCreateSiteError> {
            override fun createFromParcel(parcel: Parcel) = ShowCreateSiteError(
                productName = parcel.readString()!!,
                validationErrorType = enumValueOf(parcel.readString()!!),
                createSiteErrorType = if (parcel.readInt() == 0) {
                    null
                } else {
                    enumValueOf<CreateSiteErrorType>(parcel.readString()!!)
                },
                retryStatus = parcel.readParcelable(ShowCreateSiteError::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ShowCreateSiteError>(size)
        }
    }
}
