/*
 * Lists the timeline entry groups, each paired with a string value, and makes them parcelable.
 * getType looks a constant up by its string value, while parcelling stores the constant's name, so
 * the two lookups use different keys.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class IncidentTimelineEntryGroup(val value: String) : Parcelable {
    NONE("none"), CUSTOM("custom"), STAKEHOLDER_UPDATE("stakeholderUpdate"), RESPONDER_ALERT("responderAlert"), INCIDENT(
        "incident"
    ),
    ICC_SESSION_LIFECYCLE("iccSessionLifecycle"), ICC_SESSION_DETAILS("iccSessionDetails"), INTEGRATION(
        "integration"
    ),
    CHAT_MESSAGE("chatMessage");

    companion object {
        // Unknown values fall back to NONE
        fun getType(value: String) = values().find { e -> e.value == value } ?: NONE

        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineEntryGroup> = Creator()
    }

    class Creator : Parcelable.Creator<IncidentTimelineEntryGroup> {
        override fun createFromParcel(parcel: Parcel): IncidentTimelineEntryGroup {
            // Reads back the name written by writeToParcel; unlike getType's fallback to NONE,
            // valueOf throws if no constant has that name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IncidentTimelineEntryGroup?> {
            return Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
