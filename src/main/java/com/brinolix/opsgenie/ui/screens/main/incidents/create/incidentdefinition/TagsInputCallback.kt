/*
 * Takes the tags confirmed in the tags input dialog, replaces the view model's tags with them, and
 * then hides the keyboard through the dialog's activity. requireActivity throws if the dialog is
 * detached by then.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.ui.common.view.TagsInputDialogFragment

internal class TagsInputCallback(
    private val fragment: IncidentDefinitionFragment,
    private val dialog: TagsInputDialogFragment
) : (List<String>) -> Unit {
    override fun invoke(tags: List<String>) {
        fragment.viewModel.setTags(tags)
        KeyboardUtil.hideKeyboard(dialog.requireActivity())
    }
}
