/*
 * Wraps a string-keyed map of Parcelable values so it can be written to a Parcel. writeToParcel
 * writes the entry count and then each key followed by its value, and Creator reads them back in
 * that same order into a new map.
 */
package com.atlassian.mobilekit.idcore.repository

import android.os.Parcel
import android.os.Parcelable

class SavedData<DATA : Parcelable>(val map: HashMap<String, DATA> = HashMap()) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(map.size)
        for (entry in map.entries) {
            out.writeString(entry.key)
            out.writeParcelable(entry.value, flags)
        }
    }

    class Creator : Parcelable.Creator<SavedData<*>> {
        override fun createFromParcel(parcel: Parcel): SavedData<*> {
            val size = parcel.readInt()
            val map = HashMap<String?, Parcelable?>(size)
            for (i in 0 until size) {
                val key = parcel.readString()
                // Values are loaded with the class loader that loaded SavedData, so their classes
                // must be visible to it.
                val value = parcel.readParcelable<Parcelable>(SavedData::class.java.classLoader)
                map[key] = value
            }
            @Suppress("UNCHECKED_CAST")
            return SavedData(map as HashMap<String, Parcelable>)
        }

        override fun newArray(size: Int): Array<SavedData<*>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedData<*>> = Creator()
    }

}
