/*
 * Reads the extras map from state; each key later becomes one tag's id.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

internal object ExtrasSelector : (CreateAlertState) -> Map<String, String> {

    override fun invoke(state: CreateAlertState): Map<String, String> {
        return state.extras
    }
}
