/*
 * Handles a tag removed from a tag group by asking the activity's view model to drop the tag with
 * that tag's id.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

class TagRemovedHandler(
    private val activity: CreateAlertActivity,
) : (OGTagGroup, OGTagGroup.TagContent) -> Unit {
    override fun invoke(
        group: OGTagGroup,
        tagContent: OGTagGroup.TagContent,
    ) {
        activity.viewModel.removeTag(tagContent.id)
    }
}
