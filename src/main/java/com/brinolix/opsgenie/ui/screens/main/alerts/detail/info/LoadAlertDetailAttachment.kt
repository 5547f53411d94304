/*
 * Marks the detail screen's attachment as loading by passing a new SetAttachmentLoading to the
 * state's attachment function.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class LoadAlertDetailAttachment: (AlertDetailInfoState) -> AlertDetailInfoState {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.attachment(SetAttachmentLoading())
    }
}
