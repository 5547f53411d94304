package com.brinolix.opsgenie.ui.screens.main.alerts.create

/**
 * Reads the alias that AliasUpdater pushes into the field.
 */
internal object AliasSelector : (CreateAlertState) -> String {
    override fun invoke(state: CreateAlertState): String {
        return state.alias
    }
}
