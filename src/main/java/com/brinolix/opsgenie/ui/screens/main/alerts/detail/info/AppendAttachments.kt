package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.Attachment

/**
 * Appends a page after the existing items, and a null or empty key ends paging. For example, 3
 * items plus 2 gives 5.
 */
internal class AppendAttachments(private val lastKey: String?, private val attachments: List<Attachment>) : Function1<AttachmentState, AttachmentState> {
    override fun invoke(state: AttachmentState): AttachmentState {
        // Arguments: merged list, new page key, whether no further page remains, loading flag
        return state.copy(state.list + attachments, lastKey, lastKey.isNullOrEmpty(), false)
    }
}
