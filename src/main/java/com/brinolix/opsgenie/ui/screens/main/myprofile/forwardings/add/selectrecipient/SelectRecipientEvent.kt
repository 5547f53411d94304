/*
 * Declares one event, OnSelectedRecipients, which delivers the chosen recipients through
 * stategenie's Event type.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.stategenie.Event

/**
 * Events supported by the recipient selection dialog.
 */
sealed class SelectRecipientEvent : Event {
    data class OnSelectedRecipients(
        val recipients: List<Recipient>
    ) : SelectRecipientEvent()
}
