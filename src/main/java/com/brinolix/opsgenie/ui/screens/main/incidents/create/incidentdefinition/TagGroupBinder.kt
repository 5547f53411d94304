/*
 * Keeps the tag group in step with the state's actions in both directions. Each change to actions
 * re-renders the tags through setStringTags. Removing a tag in the view asks the view model to
 * remove the action whose text matches the removed tag, which then flows back to the view as a new
 * actions list.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.opsgenie.util.extentions.setStringTags
import com.brinolix.stategeniebindings.ViewBindingContext

internal class TagGroupBinder(
        private val fragment: IncidentDefinitionFragment,
        private val context: ViewBindingContext<CreateIncidentState, FragmentIncidentDefinitionBinding>
) : (OGTagGroup) -> Unit {

    override fun invoke(tagGroup: OGTagGroup) {
        context.run { tagGroup.listenTo { actions } }
                .update { actions ->
                    setStringTags(actions)
                }
        tagGroup.addTagRemovedListener { _, tag ->
            fragment.viewModel.removeAction(tag.text)
        }
    }
}
