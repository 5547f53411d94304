/*
 * Pairs an attachment's info with its download status, which defaults to nothing downloaded yet.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

import com.brinolix.opsgenie.domain.model.PostmortemAttachmentInfo

data class PostmortemAttachment(
    val attachmentInfo: PostmortemAttachmentInfo,
    val attachmentDownloadStatus: AttachmentDownloadStatus = AttachmentDownloadStatus()
) {
}
