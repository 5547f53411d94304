/*
 * An EventAction with an optional instant app key, parcelled as one nullable string.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class StartPlayStore(val instantAppKey: String? = null) : EventAction() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartPlayStore> = object : Parcelable.Creator<StartPlayStore> {
            override fun createFromParcel(parcel: Parcel): StartPlayStore {
                // readString gives back the null that writeString stored, so an absent key
                // round-trips as null, the same as the default.
                return StartPlayStore(instantAppKey = parcel.readString())
            }

            override fun newArray(size: Int): Array<StartPlayStore?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instantAppKey)
    }
}
