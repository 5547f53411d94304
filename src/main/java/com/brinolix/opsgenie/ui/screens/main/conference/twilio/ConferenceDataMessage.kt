/*
 * Holds one conference data message with a type, text and optional dismissed id.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

data class ConferenceDataMessage(
    val type: String,
    val message: String,
    val dismissedId: String?,
)
