/*
 * Immutable form state for adding a forwarding: recipient, start and end times, and an in-flight
 * request flag, all unset by default.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add

import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.stategenie.State
import java.util.Date

data class AddForwardingState(
    val recipient: Recipient? = null,
    val startDateTime: Date? = null,
    val endDateTime: Date? = null,
    val ongoingRequest: Boolean = false,
) : State
