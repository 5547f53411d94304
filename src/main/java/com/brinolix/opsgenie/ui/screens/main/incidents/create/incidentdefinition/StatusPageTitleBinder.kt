/*
 * Binds the status page title field both ways: state text and hint flow into the OGEditText
 * through the render context, and typed text flows back to the view model.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.stategeniebindings.ViewBindingContext

internal class StatusPageTitleBinder constructor(
    private val renderContext: ViewBindingContext<CreateIncidentState, FragmentIncidentDefinitionBinding>,
    private val fragment: IncidentDefinitionFragment
) : (OGEditText) -> Unit {
    override fun invoke(view: OGEditText) {
        // State text goes through StatusPageTitleTextUpdater, which skips text equal to what the
        // field shows, so state echoing what the user typed does not rewrite the field.
        renderContext
            .run { view.listenTo(StatusPageTitleTextSelector) }
            .update(StatusPageTitleTextUpdater)
        renderContext
            .run { view.listenTo(StatusPageTitleHintSelector) }
            .update(StatusPageTitleHintSetter(fragment))
        // Each edit reaches the view model through the watcher's setStatusPageTitle call.
        view.addTextChangedListener(StatusPageTitleTextWatcher(fragment))
        view.imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType gives a sentence-capitalized text keyboard without replacing the view's
        // key listener.
        view.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
    }
}
