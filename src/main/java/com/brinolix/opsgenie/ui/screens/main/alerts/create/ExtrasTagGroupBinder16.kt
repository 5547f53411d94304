/*
 * Binds the extras tag group both ways: removing a tag asks the view model to drop that extra, and
 * each emitted extras map is redrawn as key:value tags.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.addTagRemovedListener
import com.brinolix.stategeniebindings.ViewBindingContext

internal class ExtrasTagGroupBinder16(
    private val bindingContext: ViewBindingContext<CreateAlertState, ActivityCreateAlertBinding>,
    private val activity: CreateAlertActivity
) : (OGTagGroup) -> Unit {
    override fun invoke(tagGroup: OGTagGroup) {
        // The removed tag's id is the extra's key, as set by ExtrasTagsUpdater, so removeExtra
        // gets the right key.
        tagGroup.addTagRemovedListener(ExtrasTagRemovedListener(activity))
        bindingContext.run { tagGroup.listenTo(ExtrasSelector) }.update(ExtrasTagsUpdater)
    }
}
