package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.view.TagsInputDialogFragment

internal class AddActionsDialogFactory(
    private val state: CreateAlertState,
    private val activity: CreateAlertActivity
) : () -> TagsInputDialogFragment {

    override fun invoke(): TagsInputDialogFragment {
        // Seeds the dialog with a new ArrayList of the state given at construction; newer actions
        // need a new factory.
        return TagsInputDialogFragment.newInstance(
            "Add Action(s)",
            "Type actions here. Use commas in between for multiple actions",
            ArrayList(state.actions)
        ).apply { callback = AddActionsCallback(this@AddActionsDialogFactory.activity) }
    }
}
