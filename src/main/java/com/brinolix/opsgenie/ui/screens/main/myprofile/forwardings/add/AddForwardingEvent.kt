/*
 * Sealed event type whose one subtype carries the Forwarding that was just added.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add

import com.brinolix.opsgenie.domain.model.Forwarding
import com.brinolix.stategenie.Event

sealed class AddForwardingEvent : Event {
    data class ReturnAddedForwarding(val forwarding: Forwarding) : AddForwardingEvent()
}
