/*
 * Carries the device's optional default browser package and its list of BrowserData through
 * Android parcels. writeToParcel writes the nullable package, then a count, then each entry.
 * CREATOR reads them back in that same order, so both sides must change together.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlinx.parcelize.parcelableCreator

/**
 * Data class which contains all the browsers installed on the device, together to other useful information to open the browser.
 */
data class DeviceBrowsers(
    val defaultBrowserPackage: String?,
    val allBrowsers: List<BrowserData>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(defaultBrowserPackage)
            // The count tells createFromParcel how many BrowserData entries follow. An empty list
            // writes 0 and reads back as an empty list.
            writeInt(allBrowsers.size)
            allBrowsers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Creator<DeviceBrowsers> = object : Creator<DeviceBrowsers> {
            override fun createFromParcel(parcel: Parcel): DeviceBrowsers {
                val defaultBrowserPackage = parcel.readString()
                return DeviceBrowsers(
                    defaultBrowserPackage,
                    mutableListOf<BrowserData>().apply {
                        // Each entry is read with BrowserData's parcelize creator, in the order it
                        // was written.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<BrowserData>().createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<DeviceBrowsers?> = arrayOfNulls(size)
        }
    }
}
