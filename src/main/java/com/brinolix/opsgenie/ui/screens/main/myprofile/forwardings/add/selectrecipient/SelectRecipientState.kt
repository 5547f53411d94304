/*
 * Holds the picker screen's state: the search keyword, fetched results, whether a request is in
 * flight, and the recipients chosen so far.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.stategenie.State

data class SelectRecipientState(
    val keyword: String = "",
    val recipients: List<Recipient> = emptyList(),
    val ongoingRequest: Boolean = false,
    val selectedRecipients: List<Recipient> = emptyList()
) : State
