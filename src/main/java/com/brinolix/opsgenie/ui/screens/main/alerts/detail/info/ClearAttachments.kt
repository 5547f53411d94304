package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class ClearAttachments : Function1<AttachmentState, AttachmentState> {
    /**
     * Resets paging so it starts over. An in-flight loading flag survives the reset.
     */
    override fun invoke(state: AttachmentState): AttachmentState {
        // Empty list, no page key, flag reset; loading flag kept
        return state.copy(emptyList(), null, false)
    }
}
