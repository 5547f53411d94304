/*
 * Builds the tags input dialog with fixed title and hint text, pre-filled with the current tags,
 * and attaches the callback that stores the confirmed tags.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.common.view.TagsInputDialogFragment

internal class TagsInputDialogFactory(private val currentTags : List<String>,
                                      private val fragment: IncidentDefinitionFragment) :
    () -> TagsInputDialogFragment {
    override fun invoke(): TagsInputDialogFragment {
        // ArrayList(currentTags) gives the dialog its own copy, so later changes to the caller's
        // list do not reach it.
        return TagsInputDialogFragment.newInstance(
            "Add Tag(s)",
            "Type tags here. Use commas in between for multiple tags",
            ArrayList(currentTags)
        ).also {
            // The callback needs the dialog itself to hide the keyboard, so it can only be made
            // after newInstance returns.
            it.callback = TagsInputCallback(fragment, it)
        }
    }
}
