/*
 * Holds the final outcome of the site-creation flow, an optional error type plus a success flag,
 * and writes its own Parcelable form by hand.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import android.os.Parcel
import android.os.Parcelable

data class CompleteFlow(
    val errorType: CreateSiteErrorType? = null,
    val isSuccess: Boolean = false
) : CreateSiteFlowStatus() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (errorType == null) 0 else { 1 })
        errorType?.let { out.writeString(it.name) }
        out.writeInt(if (isSuccess) { 1 } else { 0 })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteFlow> = CompleteFlow.Creator()
    }

    class Creator : Parcelable.Creator<CompleteFlow> {
        override fun createFromParcel(parcel: Parcel): CompleteFlow {
            // Reads in writeToParcel's order: the marker int, then the enum name only when the
            // marker is nonzero, then the success int. valueOf throws on a name the enum no longer
            // has.
            return CompleteFlow( if (parcel.readInt() == 0) null else CreateSiteErrorType.valueOf(parcel.readString() as String), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CompleteFlow?> {
            return arrayOfNulls(size)
        }
    }
}
