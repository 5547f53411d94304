/*
 * Derives an attachment's download status from whether its file exists locally, looked up by id
 * through AttachmentHelper.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

import com.brinolix.opsgenie.domain.model.PostmortemAttachmentInfo
import com.brinolix.opsgenie.download.FileStatus
import com.brinolix.opsgenie.util.AttachmentHelper

fun PostmortemAttachmentInfo.exist(attachmentHelper: AttachmentHelper): FileStatus {
    // Only COMPLETED or NOT_DOWNLOADED can come out of this check.
    return if (attachmentHelper.ifFileExists(id)) {
        FileStatus.COMPLETED
    } else {
        FileStatus.NOT_DOWNLOADED
    }
}
