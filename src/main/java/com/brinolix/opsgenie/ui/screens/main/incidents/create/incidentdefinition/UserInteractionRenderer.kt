/*
 * Blocks input on the incident definition screen while interaction is disabled by showing an
 * overlay view and hiding the soft keyboard. The overlay is removed when interaction is enabled
 * again.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.view.View
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.stategeniebindings.ViewBindingContext

class UserInteractionRenderer(private val fragment: IncidentDefinitionFragment) : (ViewBindingContext<CreateIncidentState, FragmentIncidentDefinitionBinding>, Boolean) -> Unit {
    override fun invoke(bindingContext: ViewBindingContext<CreateIncidentState, FragmentIncidentDefinitionBinding>, userInteractionEnabled: Boolean) {
        fragment.binding.userInteractionDisableView.visibility =
            if (!userInteractionEnabled) View.VISIBLE else View.GONE
        if (!userInteractionEnabled) {
            // The activity is null while the fragment is not attached, and then hiding the
            // keyboard is skipped.
            fragment.activity?.let { KeyboardUtil.hideKeyboard(it) }
        }
    }
}
