/*
 * Error status for the joinable sites flow. It holds the product name, two error types and an
 * optional status to resume on retry. Both enums are parceled by name and rebuilt with valueOf.
 * The retry status is nested as a full parcelable, so it can be any JoinableSitesFlowStatus,
 * including another error.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.error.ValidationError

/**
 * A generic joinable sites flow error, with an optional [retryStatus] to return to on retry.
 * */
internal data class ShowJoinableSitesFlowError(
    val productName: String,
    val validationErrorType: ValidationError.Type,
    var joinableSitesErrorType: JoinableSitesErrorType,
    var retryStatus: JoinableSitesFlowStatus? = null
) : JoinableSitesFlowStatus() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(validationErrorType.name)
        parcel.writeString(joinableSitesErrorType.name)
        // A null retryStatus is written as a null marker, and readParcelable returns null for it.
        // Otherwise the subtype's class name is recorded so that the subtype's own CREATOR
        // rebuilds it.
        parcel.writeParcelable(retryStatus, flags)
    }

    companion object CREATOR : Parcelable.Creator<ShowJoinableSitesFlowError> {
        /**
         * The reads mirror the write order exactly: product name, validation type, error type,
         * then the retry status.
         */
        override fun createFromParcel(parcel: Parcel): ShowJoinableSitesFlowError {
            return ShowJoinableSitesFlowError(
                parcel.readString() as String,
                ValidationError.Type.valueOf(parcel.readString() as String),
                JoinableSitesErrorType.valueOf(parcel.readString() as String),
                parcel.readParcelable(ShowJoinableSitesFlowError::class.java.classLoader) as JoinableSitesFlowStatus?
            )
        }

        override fun newArray(size: Int): Array<ShowJoinableSitesFlowError?> {
            return arrayOfNulls(size)
        }
    }
}
