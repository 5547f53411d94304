package com.brinolix.opsgenie.ui.screens.main.alerts.create

/* create alert button enabled getter */
internal object CreateAlertButtonEnabledGetter : (CreateAlertState) -> Boolean {
    /**
     * Delegates to getCreateAlertButtonEnabled so the enabling rule stays in one function.
     */
    override fun invoke(state: CreateAlertState) = state.createAlertButtonEnabled
}
