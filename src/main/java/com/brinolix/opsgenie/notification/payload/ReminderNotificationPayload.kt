/*
 * Carries a customer identifier and a count across a Parcel as a notification payload. The
 * identifier is written first and the count after it, and CREATOR reads them in that order, so
 * both sides must change together.
 */
package com.brinolix.opsgenie.notification.payload

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.CustomerIdentifier

class ReminderNotificationPayload(
    override val customerIdentifier: CustomerIdentifier,
    val count: Int
) : NotificationPayload() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        customerIdentifier.writeToParcel(parcel, flags)
        // The count is written as a plain Int with no range check.
        parcel.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<ReminderNotificationPayload> {
        override fun createFromParcel(parcel: Parcel): ReminderNotificationPayload {
            return ReminderNotificationPayload(
                CustomerIdentifier.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReminderNotificationPayload?> {
            return arrayOfNulls(size)
        }
    }
}
