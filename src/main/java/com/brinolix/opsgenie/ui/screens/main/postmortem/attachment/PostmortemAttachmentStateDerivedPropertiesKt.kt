/*
 * Turns the state's attachment map into list rows, copying each entry's info fields and download
 * status.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

/**
 * Yields null rather than an empty list when the map is null.
 */
fun PostmortemAttachmentState.listItems(): List<PostmortemAttachmentListItem>? = idAttachmentMap?.values?.map {
    PostmortemAttachmentListItem(
            id = it.attachmentInfo.id,
            title = it.attachmentInfo.fileName,
            contentType = it.attachmentInfo.contentType,
            size = it.attachmentInfo.size,
            attachmentDownloadStatus = it.attachmentDownloadStatus
    )
}
