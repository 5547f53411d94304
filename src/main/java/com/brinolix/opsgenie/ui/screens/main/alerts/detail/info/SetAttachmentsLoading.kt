/*
 * Lifts SetAttachmentLoading to the detail state through its attachment method.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class SetAttachmentsLoading : Function1<AlertDetailInfoState, AlertDetailInfoState> {
    override fun invoke(state: AlertDetailInfoState) = state.attachment(SetAttachmentLoading())
}
