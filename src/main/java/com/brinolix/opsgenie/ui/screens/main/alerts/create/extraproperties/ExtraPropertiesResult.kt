/*
 * A Parcelable holding a string map that is written and read by hand. writeToParcel emits the
 * entry count and then each key and value, and Creator reads them back in that order into a
 * LinkedHashMap, which keeps entry order.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties

import android.os.Parcel
import android.os.Parcelable

data class ExtraPropertiesResult(val extraProperties: Map<String, String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The count comes first so the reader knows how many pairs follow; {a=1, b=2} writes
            // 2, a, 1, b, 2.
            writeInt(extraProperties.size)
            for (property in extraProperties) {
                writeString(property.key)
                writeString(property.value)
            }
        }
    }

    class Creator : Parcelable.Creator<ExtraPropertiesResult> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ExtraPropertiesResult {
            val size = parcel.readInt()
            // readString can return null, so the map is built nullable and then cast to non-null
            // types.
            val extraProperties = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readString()
                extraProperties[key] = value
            }
            return ExtraPropertiesResult(extraProperties as Map<String, String>)
        }

        override fun newArray(size: Int): Array<ExtraPropertiesResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraPropertiesResult> = Creator()
    }
}
