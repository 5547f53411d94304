/*
 * Maps each responder kind to its wire string and to a RecipientType, and lookups from either side
 * return null when nothing matches. It is parcelled by writing the constant's name, which the
 * creator turns back into a constant with valueOf.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class AlertResponderType(val value: String, val recipientType: RecipientType) : Parcelable {
    User("user", RecipientType.User),
    Team("team", RecipientType.Team),
    Group("group", RecipientType.Group),
    Schedule("schedule", RecipientType.Schedule),
    Escalation("escalation", RecipientType.Escalation);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the enum name, such as "User", rather than the wire value "user". The creator's
        // valueOf expects this name and throws on any string that is not a constant name.
        parcel.writeString(name)
    }


    companion object {

        fun getType(value: String): AlertResponderType? {
            for (type in values()) {
                if (type.value == value) return type
            }
            return null
        }

        /**
         * Returns the first constant whose recipientType equals the argument. Each constant here
         * uses a distinct one, so at most one can match.
         */
        fun getType(recipientType: RecipientType) : AlertResponderType? {
            for (type in AlertResponderType.values()) {
                if (type.recipientType == recipientType) {
                    return type
                }
            }
            return null
        }


        @JvmField
        val CREATOR = object : Parcelable.Creator<AlertResponderType> {
            override fun createFromParcel(parcel: Parcel): AlertResponderType {
                return AlertResponderType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AlertResponderType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
