/*
 * Enables multi-select for one tab by handing the view model a reducer.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

private class ActivateMultiSelectForTab(
    private val tabType: AlertTabType,
    private val viewModel: AlertsViewModel
) : (AlertsState) -> Unit {

    override fun invoke(state: AlertsState) {
        // Skipped when this tab already has multi-select, so its current selection is kept.
        if (state.multiSelectOptions?.tab != tabType) {
            viewModel.setState(ActivateMultiSelectOptionsReducer(tabType))
        }
    }

}
