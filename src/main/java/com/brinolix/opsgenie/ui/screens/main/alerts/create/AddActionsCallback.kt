package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.base.util.KeyboardUtil

internal class AddActionsCallback(
    private val activity: CreateAlertActivity
) : (List<String>) -> Unit {
    override fun invoke(actions: List<String>) {
        // Stores the chosen actions before the soft keyboard is hidden.
        activity.viewModel.onActionsSelected(actions)
        KeyboardUtil.hideKeyboard(activity)
    }
}
