/*
 * Click handler that ignores its view and calls toggleUseDifferentMessage on the fragment's view
 * model.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.view.View

internal class UseDifferentMessageClickListener constructor(
    private val fragment: IncidentDefinitionFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.toggleUseDifferentMessage()
    }
}
