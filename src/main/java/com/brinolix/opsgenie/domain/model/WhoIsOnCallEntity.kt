/*
 * Carries an entity's id, customer id, optional identifiedWith and type, and makes it Parcelable
 * by writing the four strings and reading them back in the same order.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class WhoIsOnCallEntity(val id: String,
                             val customerId: String,
                             val identifiedWith: String?,
                             val type: String) : Parcelable {

    override fun describeContents(): Int {
        return 0

    }

    /**
     * The field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(customerId)
        dest.writeString(identifiedWith)
        dest.writeString(type)
    }

    class Creator : Parcelable.Creator<WhoIsOnCallEntity> {
        override fun createFromParcel(source: Parcel): WhoIsOnCallEntity {
            // The !! throws if a non-nullable field comes back null.
            val id = source.readString()!!
            val customerId = source.readString()!!
            val identifiedWith = source.readString()
            val type = source.readString()!!
            return WhoIsOnCallEntity(id, customerId, identifiedWith, type)
        }

        override fun newArray(size: Int): Array<WhoIsOnCallEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds CREATOR through this static field name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WhoIsOnCallEntity> = Creator()
    }
}
