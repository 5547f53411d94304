/*
 * Builds the bottom sheet that lists alert-list actions, turning each action into a selectable
 * item and giving actions that wait for confirmation a confirmation text color. Each time the
 * factory is invoked it records an analytics screen event on the fragment's tracker and then
 * creates the sheet. A pick is routed through an AlertListActionHandler that holds the same
 * fragment and callback.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem

class AlertListActionsSheetFactory(
    private val actions: List<AlertListAction>,
    private val fragment: AlertsFragment,
    private val onActionSelected: (AlertListAction) -> Unit
) : (() -> SingleSelectionBottomSheetDialogFragment<AlertListAction>) {

    override fun invoke(): SingleSelectionBottomSheetDialogFragment<AlertListAction> {
        val items = actions.map { action ->
            if (action.willWaitForConfirmation) {
                // Actions that wait for confirmation use a different text color
                SingleSelectionItem(
                    title = action.title,
                    data = action,
                    textColorAttr = R.attr.colorTextConfirmation
                )
            } else {
                SingleSelectionItem(
                    title = action.title,
                    data = action
                )
            }
        }

        // Tracking runs on every invocation, so each sheet creation counts as one screen view.
        fragment.alertsAnalyticTracker.trackAlertListActionsScreen()
        return SingleSelectionBottomSheetDialogFragment.newInstance<AlertListAction>(
            items = items,
            callback = AlertListActionHandler(
                alertsFragment = fragment,
                onActionSelected = onActionSelected,
            )
        )
    }
}
