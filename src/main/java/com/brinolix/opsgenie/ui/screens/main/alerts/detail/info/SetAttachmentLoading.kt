/*
 * Attachment sub-state reducer that sets only the loading flag; ClearAttachmentLoading reverses
 * it.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class SetAttachmentLoading : Function1<AttachmentState, AttachmentState> {
    override fun invoke(state: AttachmentState): AttachmentState {
        return state.copy(requestOngoing = true)
    }
}
