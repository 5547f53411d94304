/*
 * Carries out one more-menu action against the current alerts state, either by publishing an event
 * or by calling the view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.domain.interactor.alert.CheckAllActionType

private class MoreMenuActionHandler(
    private val action: AlertListAction,
    private val viewModel: AlertsViewModel
) : (AlertsState) -> Unit {

    override fun invoke(state: AlertsState) {
        when (action) {
            // Hands the view model the saved searches currently held in state.
            AlertListAction.SavedSearches -> viewModel.publish(
                AlertsEvent.ShowSavedSearchList(
                    state.savedSearches
                )
            )
            AlertListAction.SelectAlertsAction -> {
                // Without a current tab there is nothing to select, so the handler returns early.
                val currentTab = state.currentTab ?: return
                // Multi-select is offered only when the current tab's loaded list has alerts; a
                // missing or empty list does nothing.
                if (viewModel.listMap[currentTab]?.isNotEmpty() == true) {
                    viewModel.activateMultiSelectFor(currentTab)
                    viewModel.reloadTab(currentTab)
                } else Unit
            }
            AlertListAction.AckAllAlertAction -> {
                viewModel.checkAllAction(CheckAllActionType.AckAll)
            }
            AlertListAction.CloseAllAlertAction -> {
                viewModel.checkAllAction(CheckAllActionType.CloseAll)
            }
        }.exhaustive
    }

}
