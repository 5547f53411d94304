/*
 * Names the two kinds of saved search, each with a lowercase string value, and writes an entry to
 * a Parcel by its enum name. getType finds an entry by its value instead.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class SavedSearchType(val value: String) : Parcelable {
    Alert("alert"),
    Incident("incident");

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Compares values exactly and returns null when nothing matches, so "alert" finds Alert
         * but "Alert" finds nothing.
         */
        fun getType(value: String): SavedSearchType? {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return null
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SavedSearchType> = object : Parcelable.Creator<SavedSearchType> {

            // Reads the enum name written by writeToParcel, not the value, and valueOf throws on
            // an unknown name.
            override fun createFromParcel(parcel: Parcel) = SavedSearchType.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SavedSearchType>(size)
        }
    }
}
