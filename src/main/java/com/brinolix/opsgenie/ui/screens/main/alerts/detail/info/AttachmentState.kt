/*
 * Paging state for an alert's attachments: the loaded items, the key for the next page, whether
 * the end has been reached, and whether a request is running.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.Attachment

data class AttachmentState(
    val list: List<Attachment> = listOf(),
    val lastKey: String? = null,
    val allItemsLoaded: Boolean = false,
    val requestOngoing: Boolean = false
)
