/*
 * Builds share text from the current alert and publishes it as a ShareAlertUrl event. It returns
 * early and publishes nothing when no alert is loaded.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class OnMoreMenuItemClicked(private val viewModel: AlertDetailInfoViewModel) :
    (AlertDetailInfoState) -> Unit {
    override fun invoke(state: AlertDetailInfoState) {
        val alert = state.alert ?: return
        val tinyId = alert.tinyId
        val message = alert.message ?: "-"
        val shareLink = alert.shareUrl
        // With tinyId 42 and message "Disk full", this gives "Alert [#42] Disk full (" plus the
        // share URL and ")". A null message shows as "-".
        val url = "Alert [#$tinyId] $message ($shareLink)"
        viewModel.publish(AlertDetailInfoEvent.ShareAlertUrl(url))
    }
}
