/*
 * Callback that passes its stored check-all type, such as AckAll or CloseAll, to the view model
 * for confirmation.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.interactor.alert.CheckAllActionType

private class ConfirmCheckAllAction(
    private val viewModel: AlertsViewModel,
    private val type: CheckAllActionType
) : () -> Unit {
    override fun invoke() {
        viewModel.confirmAllAction(
            type
        )
    }

}
