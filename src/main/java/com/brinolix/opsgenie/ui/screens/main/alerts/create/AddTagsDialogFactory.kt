package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.view.TagsInputDialogFragment

internal class AddTagsDialogFactory(
    private val state: CreateAlertState,
    private val activity: CreateAlertActivity
) : () -> TagsInputDialogFragment {

    override fun invoke(): TagsInputDialogFragment {
        // Seeds the dialog with a new ArrayList of the state given at construction; newer tags
        // need a new factory.
        return TagsInputDialogFragment.newInstance(
            "Add Tag(s)",
            "Type tags here. Use commas in between for multiple tags",
            ArrayList(state.tags)
        ).apply { callback = AddTagsCallback(this@AddTagsDialogFactory.activity) }
    }
}
