/*
 * Holds a string resource id, a flag for span rendering and a list of format arguments, and
 * round-trips them through a Parcel. writeToParcel stores resId, then useSpan as 1 or 0, then the
 * list size, then each argument as a Parcelable. createFromParcel must read back in exactly that
 * order.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class EventTextData(
    @StringRes val resId: Int,
    val useSpan: Boolean = false,
    val formatArgs: List<FormatArgsData> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTextData> = object : Parcelable.Creator<EventTextData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): EventTextData {
                return EventTextData(
                    resId = parcel.readInt(),
                    useSpan = parcel.readInt() != 0,
                    formatArgs = List(parcel.readInt()) {
                        parcel.readParcelable<FormatArgsData>(EventTextData::class.java.classLoader)
                    } as List<FormatArgsData>
                )
            }

            override fun newArray(size: Int): Array<EventTextData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeInt(if (useSpan) 1 else 0)
        parcel.writeInt(formatArgs.size)
        formatArgs.forEach {
            parcel.writeParcelable(it, flags)
        }
    }
}
