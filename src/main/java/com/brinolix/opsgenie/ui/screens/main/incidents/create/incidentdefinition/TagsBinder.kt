/*
 * Binds a tag group to the create-incident state in both directions. Tags in the state are pushed
 * into the group, and tags removed in the group go back to the view model as removals.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.stategeniebindings.ViewBindingContext

internal class TagsBinder(
    private val viewBindingContext: ViewBindingContext<CreateIncidentState, FragmentIncidentDefinitionBinding>,
    private val fragment: IncidentDefinitionFragment
) : (OGTagGroup) -> Unit {
    override fun invoke(tagGroup: OGTagGroup) {
        // listenTo is called with the context as receiver. run returns its result, and update
        // registers TagsUpdater to render the selected tags.
        viewBindingContext.run { tagGroup.listenTo(ListenedTagsSelector) }
            .update(TagsUpdater)
        // The removal listener is added on every call, so binding the same group twice registers
        // two listeners.
        tagGroup.addTagRemovedListener(TagRemovedHandler(fragment))
    }
}
