/*
 * One page of attachments, with a nullable lastKey from the server.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Attachment

data class AlertAttachmentsResponse(
    val lastKey: String?,
    val attachments: List<Attachment>
)
