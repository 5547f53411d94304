/*
 * Wraps a product id string in its own type and makes it Parcelable by writing only that string
 * and reading it back through CREATOR.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Value wrapper for a product id
 */
@JvmInline
value class ProductId(val value: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    /**
     * Reads the one string written by writeToParcel; a null string in the parcel throws a
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    companion object CREATOR : Parcelable.Creator<ProductId> {
        override fun createFromParcel(parcel: Parcel): ProductId {
            return ProductId(parcel)
        }

        override fun newArray(size: Int): Array<ProductId?> {
            return arrayOfNulls(size)
        }
    }
}
