/*
 * Turns a tag removal into a removeExtra call on the activity's view model, keyed by the removed
 * tag's id.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

internal class ExtrasTagRemovedListener(private val activity: CreateAlertActivity) :
    (OGTagGroup, OGTagGroup.TagContent) -> Unit {
    override fun invoke(group: OGTagGroup, tagContent: OGTagGroup.TagContent) {
        activity.viewModel.removeExtra(tagContent.id)
    }
}
