/*
 * Connects the extras tag group to state: a tag removal calls removeExtra on the view model, and
 * every new extras map replaces the shown tags.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.addTagRemovedListener
import com.brinolix.stategeniebindings.ViewBindingContext

internal class ExtrasTagGroupBinder18(
    private val bindingContext: ViewBindingContext<CreateAlertState, ActivityCreateAlertBinding>,
    private val activity: CreateAlertActivity
) : (OGTagGroup) -> Unit {
    override fun invoke(tagGroup: OGTagGroup) {
        // Registered before the state subscription, so removals are handled from the first
        // rendered set of tags onward.
        tagGroup.addTagRemovedListener(ExtrasTagRemovedListener(activity))
        bindingContext.run { tagGroup.listenTo(ExtrasSelector) }.update(ExtrasTagsUpdater)
    }
}
