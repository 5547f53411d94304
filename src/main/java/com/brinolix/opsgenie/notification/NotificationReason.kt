/*
 * Maps incoming reason strings to enum values; titles differ from constant names, e.g.
 * "Acknowledge" gives AckAlert.
 */
package com.brinolix.opsgenie.notification

enum class NotificationReason(val title: String) {
    Unknown(""),
    AddNote("AddNote"),
    CloseAlert("Close"),
    CreateAlert("Create"),
    AckAlert("Acknowledge"),
    ScheduleEnd("scheduleEnd"),
    AddResponder("AddResponder"),
    AssignAlert("AssignOwnership"),
    ScheduleStart("scheduleStart"),
    MassFiredEvent("massFiredEvent"),
    Aggregation("notificationAggregation"),
    VideoConferenceStart("videoConferenceStart");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or an unknown title such as "close" yields
         * Unknown.
         */
        fun getType(value: String?): NotificationReason {
            return if (value == null) {
                Unknown
            } else {
                values().firstOrNull { it.title == value } ?: Unknown
            }
        }
    }
}
