/*
 * Passes AppendAttachments to attachment, so the page goes after existing items, the key is
 * stored, loading is cleared, and a null or empty key marks the end.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.Attachment

internal class SetAttachments(private val lastKey: String?, private val attachments: List<Attachment>) : Function1<AlertDetailInfoState, AlertDetailInfoState> {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.attachment(AppendAttachments(lastKey, attachments))
    }
}
