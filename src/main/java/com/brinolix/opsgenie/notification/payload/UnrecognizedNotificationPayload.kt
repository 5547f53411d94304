/*
 * Carries an arbitrary string map plus a customer identifier across a Parcel. Unlike the other
 * payloads, the map goes first, as a size followed by key/value pairs, and the identifier comes
 * last. CREATOR must read in exactly this order.
 */
package com.brinolix.opsgenie.notification.payload

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.CustomerIdentifier

class UnrecognizedNotificationPayload(
    val mapOfFields: Map<String, String>,
    override val customerIdentifier: CustomerIdentifier
) : NotificationPayload() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size tells the reader how many pairs follow; a map of {"a"="1"} writes 1, "a", "1",
        // then the identifier.
        parcel.writeInt(mapOfFields.entries.size)
        mapOfFields.forEach { entry ->
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
        customerIdentifier.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<UnrecognizedNotificationPayload> {
        override fun createFromParcel(parcel: Parcel): UnrecognizedNotificationPayload {
            val mapSize = parcel.readInt()
            // LinkedHashMap keeps the pairs in the order they were written.
            val mapOfExtraData = LinkedHashMap<String?, String?>(mapSize)

            repeat(mapSize) {
                mapOfExtraData[parcel.readString()] = parcel.readString()
            }
            @Suppress("UNCHECKED_CAST")
            return UnrecognizedNotificationPayload(
                mapOfExtraData as Map<String, String>,
                CustomerIdentifier.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UnrecognizedNotificationPayload?> {
            return arrayOfNulls(size)
        }
    }
}
