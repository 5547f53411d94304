package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationDialogFragment

internal class ApiIntegrationDialogFactory(
    private val state: CreateAlertState
) : () -> SelectApiIntegrationDialogFragment {

    override fun invoke(): SelectApiIntegrationDialogFragment {
        // Uses the integration list of the state given at construction, not any later state.
        return SelectApiIntegrationDialogFragment.newInstance(state.apiIntegrationList)
    }
}
