/*
 * Responder kinds, each with a lowercase wire string and a RecipientType, parcelled by constant
 * name.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class IncidentResponderType(
        val value: String,
        val recipientType: RecipientType
) : Parcelable {
    User("user",RecipientType.User),
    Team("team", RecipientType.Team);

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name, not value, because CREATOR restores it with valueOf, which
        // would throw on "user".
        parcel.writeString(name)
    }

    companion object {
        /**
         * Case-sensitive linear match on value: "user" gives User, while "User" or unknown strings
         * give null.
         */
        fun getType(value: String): IncidentResponderType? {
            for (type in values()) {
                if (type.value == value)
                    return type
            }
            return null
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<IncidentResponderType> {
            override fun createFromParcel(parcel: Parcel) = IncidentResponderType.valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<IncidentResponderType?>(size)
        }
    }
}
