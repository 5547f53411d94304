/*
 * Wraps the recipients payload, with the user list nested under a recipients object.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.AlertRecipient

data class AlertRecipientsResponse(
    val recipients: Recipients
) {
    data class Recipients(
        val users: List<AlertRecipient>
    )
}
