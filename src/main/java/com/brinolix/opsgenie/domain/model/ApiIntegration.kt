/*
 * Carries an integration's id and name through Android Parcels by hand, writing and reading the
 * two strings in the same order.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An API integration that an alert can be created through.
 */
data class ApiIntegration(
    val id: String,
    val name: String
) : Parcelable {
    /**
     * Reads id and then name, matching writeToParcel. readString()!! throws NullPointerException
     * if either string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiIntegration> = object : Parcelable.Creator<ApiIntegration> {
            override fun createFromParcel(parcel: Parcel): ApiIntegration {
                return ApiIntegration(parcel)
            }

            override fun newArray(size: Int): Array<ApiIntegration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
