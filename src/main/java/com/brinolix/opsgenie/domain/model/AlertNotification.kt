/*
 * Pairs an alert identifier with an optional message and lets the pair travel through Android
 * parcels. The identifier is written first and then the message, and the creator reads them back
 * in that same order, so both sides must change together. The companion factories build the
 * identifier with the Id, Alias or TinyId type.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AlertNotification(val alertIdentifier: AlertIdentifier, val message: String? = null) : Parcelable {

    /**
     * The type prints by its enum name, and a null message appears as the text null inside the
     * quotes.
     */
    override fun toString(): String {
        return "AlertNotification{" +
                "qualifier='" + alertIdentifier.qualifier + '\''.toString() +
                ", type='" + alertIdentifier.type.name + '\''.toString() +
                ", message='" + message + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Hands the parcel to the identifier's own writer. Whatever it writes must be exactly what
        // AlertIdentifier.CREATOR consumes, or the message string would be read from the wrong
        // position.
        alertIdentifier.writeToParcel(parcel, flags)
        parcel.writeString(message)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlertNotification> = object : Parcelable.Creator<AlertNotification> {
            override fun createFromParcel(parcel: Parcel): AlertNotification {
                return AlertNotification(AlertIdentifier.CREATOR.createFromParcel(parcel), parcel.readString())
            }

            override fun newArray(size: Int): Array<AlertNotification?> {
                return arrayOfNulls(size)
            }
        }


        fun withId(id: String, message: String? = null): AlertNotification {
            return AlertNotification(AlertIdentifier(id, AlertIdentifierType.Id), message)
        }

        fun withAlias(alias: String, message: String? = null): AlertNotification {
            return AlertNotification(AlertIdentifier(alias, AlertIdentifierType.Alias), message)
        }

        fun withTinyId(tinyId: String, message: String? = null): AlertNotification {
            return AlertNotification(AlertIdentifier(tinyId, AlertIdentifierType.TinyId), message)
        }
    }
}
