/*
 * Defines the rows the recipient picker list can show: an info row, section headers, user rows and
 * rows for other recipients. Each data row carries its Recipient for clicks and a hasHeader flag
 * that controls indentation.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import com.brinolix.opsgenie.domain.model.Recipient

sealed class SelectRecipientItem {
    object SingleSelectionInfo : SelectRecipientItem()

    data class Header(
        val title: String
    ) : SelectRecipientItem()

    data class User(
        val fullName: String,
        val username: String?,
        val hasHeader: Boolean,
        val recipient: Recipient
    ) : SelectRecipientItem()

    data class Other(
        val name: String,
        val type: String?,
        val hasHeader: Boolean,
        val recipient: Recipient
    ) : SelectRecipientItem()
}
