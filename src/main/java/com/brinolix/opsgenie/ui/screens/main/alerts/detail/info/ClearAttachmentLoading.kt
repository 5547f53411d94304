/*
 * Reducer on the attachment sub-state that clears only its loading flag, keeping the list and key.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class ClearAttachmentLoading : Function1<AttachmentState, AttachmentState> {
    override fun invoke(state: AttachmentState): AttachmentState {
        return state.copy(requestOngoing = false)
    }
}
