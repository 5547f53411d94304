/*
 * Site-is-ready flow status for a failure, holding the product name, a ValidationError.Type and an
 * optional status to retry. The retry status is itself a SiteIsReadyFlowStatus written as a nested
 * Parcelable, so errors can wrap any other step of the flow.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.error.ValidationError

data class SiteIsReadyError(
    val productName: String,
    val errorType: ValidationError.Type,
    val retryStatus: SiteIsReadyFlowStatus? = null
) : SiteIsReadyFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(errorType.name)
        // Writes the nested status through its own writeToParcel; a null retryStatus is also
        // accepted here.
        parcel.writeParcelable(retryStatus, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR = object : Parcelable.Creator<SiteIsReadyError> {
            override fun createFromParcel(parcel: Parcel): SiteIsReadyError? {
                return SiteIsReadyError(
                    productName = parcel.readString()!!,
                    errorType = ValidationError.Type.valueOf(parcel.readString()!!),
                    retryStatus = parcel.readParcelable<SiteIsReadyFlowStatus>(SiteIsReadyError::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<SiteIsReadyError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
