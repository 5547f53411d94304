/*
 * Sets up the actions tag group in both directions. When the user removes a tag,
 * ActionRemovedHandler passes it to the view model. When the state changes, the actions list is
 * written back into the group.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.addTagRemovedListener
import com.brinolix.stategeniebindings.ViewBindingContext

class ActionsInputRenderer(
    private val stateGenieActivityRender:
        ViewBindingContext<CreateAlertState, ActivityCreateAlertBinding>,
    private val activity: CreateAlertActivity,
) : (OGTagGroup) -> Unit {
    override fun invoke(view: OGTagGroup) {
        view.addTagRemovedListener(ActionRemovedHandler(activity))
        // Inside the binding context, listenTo uses ActionsStateSelector to take the actions list
        // from each state, and update hands that list and the view to ActionsUpdater.
        stateGenieActivityRender.run { view.listenTo(ActionsStateSelector) }
            .update(ActionsUpdater)
    }
}
