/*
 * Click callback that forwards a chosen more-menu action to the view model's handler.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

private class MoreMenuItemClickedHandler(private val viewModel: AlertsViewModel) :
    (AlertListAction) -> Unit {

    override fun invoke(action: AlertListAction) {
        viewModel.handleMoreMenuAction(action)
    }

}
