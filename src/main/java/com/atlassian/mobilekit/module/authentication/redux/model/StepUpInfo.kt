/*
 * Holds an ari, an acr and an optional expiry, and writes them to a Parcel in a fixed order that
 * createFromParcel reads back in the same order.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

data class StepUpInfo(
    val ari: String,
    val acr: String,
    val exp: Long? = 0L,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ari)
        parcel.writeString(acr)
        // A flag marks whether a long follows: a null exp writes 0 alone, while exp = 5 writes 1
        // and then 5.
        if (exp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(exp)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StepUpInfo> {
        /**
         * When the flag is 0 no long is read, so exp comes back null rather than the 0L default.
         */
        override fun createFromParcel(parcel: Parcel): StepUpInfo =
            StepUpInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            )

        override fun newArray(size: Int): Array<StepUpInfo?> = arrayOfNulls(size)
    }
}
