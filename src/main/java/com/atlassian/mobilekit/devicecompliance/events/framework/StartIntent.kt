/*
 * An EventAction holding an intent action string, parcelled as that one string.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class StartIntent(val intentAction: String) : EventAction() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartIntent> = object : Parcelable.Creator<StartIntent> {
            override fun createFromParcel(parcel: Parcel): StartIntent {
                // The non-null assertion throws if the parcel holds a null string. writeToParcel
                // only writes the non-null intentAction, so a parcel it wrote reads back a value.
                return StartIntent(intentAction = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StartIntent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(intentAction)
    }
}
