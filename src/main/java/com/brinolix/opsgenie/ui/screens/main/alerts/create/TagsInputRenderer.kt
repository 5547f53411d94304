/*
 * Sets up the tags tag group in both directions. When the user removes a tag, TagRemovedHandler
 * passes it to the view model. When the state changes, the tags list is written back into the
 * group.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.addTagRemovedListener
import com.brinolix.stategeniebindings.ViewBindingContext

class TagsInputRenderer(
    private val stateGenieActivityRender:
        ViewBindingContext<CreateAlertState, ActivityCreateAlertBinding>,
    private val activity: CreateAlertActivity,
) : (OGTagGroup) -> Unit {
    override fun invoke(view: OGTagGroup) {
        view.addTagRemovedListener(TagRemovedHandler(activity))
        // listenTo uses TagsStateSelector to take the tags list from each state, and update hands
        // that list and the view to TagsUpdater.
        stateGenieActivityRender.run { view.listenTo(TagsStateSelector) }
            .update(TagsUpdater)
    }
}
