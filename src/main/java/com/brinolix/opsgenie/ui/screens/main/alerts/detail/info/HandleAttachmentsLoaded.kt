/*
 * Success handler for one attachment page: it splits the pair into list and next key, appends them
 * through SetAttachments, and then records a viewed event.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.Attachment

import kotlin.Pair

internal class HandleAttachmentsLoaded(private val viewModel: AlertDetailInfoViewModel) : Function1<Pair<List<Attachment>, String?>, Unit> {
    override fun invoke(response: Pair<List<Attachment>, String?>) {
        // The pair holds the list first and the key second, but SetAttachments takes them in
        // reverse order.
        val (attachments, lastKey) = response
        viewModel.setState(SetAttachments(lastKey, attachments))
        viewModel.alertDetailAnalyticTracker.trackAlertAttachmentsViewed()
    }
}
