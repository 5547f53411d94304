/*
 * Callback for a successful tag removal that queues an OnTagRemovedUpdate with the returned alert
 * through setState.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.Alert

internal class OnTagRemoved(private val viewModel: AlertDetailInfoViewModel) : (Alert) -> Unit {
    override fun invoke(it: Alert) {
        viewModel.setState(OnTagRemovedUpdate(it))
    }
}
