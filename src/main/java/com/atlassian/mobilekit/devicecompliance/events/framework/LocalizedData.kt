/*
 * Wraps a string resource id as a format argument that is resolved with getString at format time.
 * It is parcelled as a single int.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class LocalizedData(@StringRes val args: Int) : FormatArgsData() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizedData> = object : Parcelable.Creator<LocalizedData> {
            override fun createFromParcel(parcel: Parcel): LocalizedData {
                // Reads back the one int that writeToParcel stores.
                return LocalizedData(args = parcel.readInt())
            }

            override fun newArray(size: Int): Array<LocalizedData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(args)
    }
}
