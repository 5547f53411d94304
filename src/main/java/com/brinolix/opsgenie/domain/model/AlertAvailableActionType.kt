/*
 * Lists the actions an alert can offer, each with a numeric code and a display title, and makes
 * them Parcelable by constant name. getType maps numeric codes coming from outside back to
 * constants.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class AlertAvailableActionType(val value: Int, val title: String) : Parcelable {
    Unknown(-1, "Unknown"),
    Ack(1, "Acknowledge"),
    Unack(2, "UnAcknowledge"),
    Ownership(3, "Take Ownership"),
    Assign(4, "Assign"),
    Escalate(7, "Escalate To Next"),
    Snooze(8, "Snooze"),
    Close(9, "Close"),
    Delete(10, "Delete"),
    AddTag(11, "Add Tag"),
    AddNote(14, "Add Note"),
    AddResponder(15, "Add Responder"),
    UpdateMessage(998, "Update Message"),
    UpdatePriority(999, "Update Priority"),
    Custom(1000, ""),
    Seen(1001, "");

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlertAvailableActionType> {
            // Restores the constant from the name written in writeToParcel; valueOf throws on a
            // name that no constant has.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AlertAvailableActionType>(size)
        }

        fun getType(value: Int): AlertAvailableActionType {
            // Searches the constants one by one for the code; a code with no constant, such as 5,
            // yields Unknown.
            return values().find { it.value == value } ?: Unknown
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
