/*
 * Wraps literal text as a format argument used without any resource lookup. It is parcelled with
 * the TextUtils CharSequence helpers.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class NonLocalizedData(val args: CharSequence) : FormatArgsData() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonLocalizedData> =
            object : Parcelable.Creator<NonLocalizedData> {
                override fun createFromParcel(parcel: Parcel): NonLocalizedData {
                    return NonLocalizedData(
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<NonLocalizedData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(args, parcel, flags)
    }
}
