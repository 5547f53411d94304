/*
 * Defines a feature flag key for string values that can travel through an Android Parcel.
 * writeToParcel writes the identifier and then the description, and Creator reads them back in
 * that same order.
 */
package com.atlassian.mobilekit.module.featureflags

import android.os.Parcel
import android.os.Parcelable

public data class StringKey(override val identifier: String, override val description: String? = null) :
    FeatureFlagKey<String>(String::class) {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<StringKey> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(description)
    }

    public class Creator : Parcelable.Creator<StringKey> {
        override fun createFromParcel(source: Parcel): StringKey {
            // The identifier is written non-null, so the !! holds for parcels made by
            // writeToParcel; the description may come back null.
            return StringKey(source.readString()!!, source.readString())
        }

        override fun newArray(size: Int): Array<StringKey?> {
            return arrayOfNulls(size)
        }
    }
}
