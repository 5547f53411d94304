package com.brinolix.opsgenie.ui.screens.main.alerts.create

/**
 * Reads the description that DescriptionUpdater pushes into the field.
 */
internal object DescriptionSelector :
    (CreateAlertState) -> String {
    override fun invoke(state: CreateAlertState): String {
        return state.description
    }
}
