package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.base.util.KeyboardUtil

internal class AddTagsCallback(
    private val activity: CreateAlertActivity
) : (List<String>) -> Unit {
    override fun invoke(tags: List<String>) {
        // Stores the chosen tags before the soft keyboard is hidden.
        activity.viewModel.onTagsSelected(tags)
        KeyboardUtil.hideKeyboard(activity)
    }
}
