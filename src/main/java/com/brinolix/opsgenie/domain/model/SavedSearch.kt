/*
 * Describes a saved search by its id, order, optional name and dashboard visibility, and lets it
 * pass through an Android Parcel. writeToParcel and CREATOR handle the four fields in the same
 * order, so changing one side alone breaks reading. Order 0 marks an unlisted search and -1 a
 * pinned one.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a saved search.
 */
data class SavedSearch(
    val id: String,
    val order: Int = ORDER_OF_UNLISTED_SAVED_SEARCH,
    val name: String? = null,
    val isVisibleOnDashboard: Boolean = false
) : Parcelable {
    /**
     * Returns true if current saved search item is a pinned version that is
     * shown as the first item always.
     */
    val isPinned get() = order == ORDER_OF_PINNED_SAVED_SEARCH

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(order)
        dest.writeString(name)
        // The Boolean travels as the int 1 or 0, and reading turns any non-zero int back into
        // true.
        dest.writeInt(if (isVisibleOnDashboard) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val ORDER_OF_UNLISTED_SAVED_SEARCH = 0

        const val ORDER_OF_PINNED_SAVED_SEARCH = -1

        @JvmField
        val CREATOR: Parcelable.Creator<SavedSearch> = object : Parcelable.Creator<SavedSearch> {

            // Throws NullPointerException if the id read back is null.
            override fun createFromParcel(parcel: Parcel) = SavedSearch(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SavedSearch>(size)
        }
    }
}
