/*
 * Derives UI values from AddForwardingState: button enablement, and display text for the recipient
 * and both dates with placeholders when unset.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add

import com.brinolix.opsgenie.util.extentions.formatWithLocaleTimezone
import java.util.Date

/**
 * A state with all three values set but ongoingRequest true still gives false.
 */
val AddForwardingState.isButtonEnabled: Boolean
    get() = recipient != null
        && startDateTime != null
        && endDateTime != null
        && !ongoingRequest

val AddForwardingState.formattedRecipientName: String
    get() = recipient?.name ?: "Forward to"

val AddForwardingState.formattedStartDateTime: String
    get() = getFormattedDateTime(startDateTime)

val AddForwardingState.formattedEndDateTime: String
    get() = getFormattedDateTime(endDateTime)

/**
 * hh with aa formats a 12-hour clock with an AM/PM marker, in the locale's timezone.
 */
private fun getFormattedDateTime(date: Date?) = date?.formatWithLocaleTimezone("MMM dd yyyy, hh:mm aa")
    ?: "+ Add Date"
