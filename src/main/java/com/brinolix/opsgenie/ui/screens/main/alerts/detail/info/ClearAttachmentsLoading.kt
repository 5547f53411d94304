/*
 * Lifts ClearAttachmentLoading to the whole detail state by passing it to the state's attachment
 * method.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class ClearAttachmentsLoading : Function1<AlertDetailInfoState, AlertDetailInfoState> {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.attachment(ClearAttachmentLoading())
    }
}
