/*
 * Holds a request id together with the summaries of postmortem attachments.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.PostmortemAttachmentInfo

data class PostmortemAttachmentsResponse (
        val requestId: String,
        val attachmentSummaries: List<PostmortemAttachmentInfo>
)
