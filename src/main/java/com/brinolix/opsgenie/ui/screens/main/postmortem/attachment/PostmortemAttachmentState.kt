/*
 * Screen state: a loading flag and attachments keyed by id, null by default.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

data class PostmortemAttachmentState(
        val loadingAttachmentList: Boolean = false,
        val idAttachmentMap: Map<String, PostmortemAttachment>? = null
)
