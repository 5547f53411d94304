/*
 * Forwards each finished edit of the title field to the view model's setStatusPageTitle; the
 * before and during callbacks do nothing.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.text.Editable
import android.text.TextWatcher

internal class StatusPageTitleTextWatcher constructor(
    private val fragment: IncidentDefinitionFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable becomes "", so the view model never receives null.
        fragment.viewModel.setStatusPageTitle(editable?.toString().orEmpty())
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
